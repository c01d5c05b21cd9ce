// Stand-in for NotificationCompat.Action: a notification button.
package w;

import android.app.PendingIntent;

/**
 * Holds only an icon, a title and an intent, unlike NotificationCompat.Action, which also carries
 * extras and remote inputs.
 */
public final class k_2 {
    public final int icon;
    public final CharSequence title;
    public final PendingIntent intent;

    public k_2(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }
}
