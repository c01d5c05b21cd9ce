// Stand-in for NotificationChannelCompat use: the "playback" channel of the media notification.
package F;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class d_2 {
    private static NotificationChannel channel;

    private d_2() {
    }

    /** Makes the channel, once. */
    public static void q() {
        if (channel == null) {
            channel = new NotificationChannel("playback", "Playback", NotificationManager.IMPORTANCE_LOW);
        }
    }

    public static NotificationChannel e() {
        return channel;
    }
}
