// Stand-in for NotificationCompat.Builder: the fields of the notification to build.
package w;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.q_2;

import java.util.ArrayList;

public final class l_2 {
    public Context a;
    /** Buttons. */
    public ArrayList<k_2> b;
    public ArrayList<Object> c;
    public ArrayList<Object> d;
    /** Title. */
    public CharSequence e;
    /** Text. */
    public CharSequence f;
    /** Tap intent. */
    public android.app.PendingIntent g;
    /** Show the time. */
    public boolean i;
    /** Media style. */
    public q_2 j;
    /** Priority. */
    public int l;
    /** Channel id. */
    public String m;
    /** Alert only once. */
    public boolean n;
    /** Holds the small icon and the time. */
    public Notification o;
    public ArrayList<Object> p;

    /** Builds a platform notification from the fields. */
    public Notification a() {
        Notification.Builder builder = new Notification.Builder(a, m)
                .setSmallIcon(o.icon)
                .setWhen(o.when)
                .setShowWhen(i)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setPriority(l)
                .setOnlyAlertOnce(n);
        for (k_2 action : b) {
            builder.addAction(new Notification.Action.Builder(Icon.createWithResource(a, action.icon), action.title, action.intent).build());
        }
        if (j != null) {
            Notification.MediaStyle style = new Notification.MediaStyle();
            if (j.f != null) {
                style.setMediaSession(((MediaSessionCompat$Token) j.f).a);
            }
            if (j.h != null) {
                style.setShowActionsInCompactView((int[]) j.h);
            }
            builder.setStyle(style);
        }
        return builder.build();
    }
}
