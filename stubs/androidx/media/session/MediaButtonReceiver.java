// Stand-in for androidx.media's MediaButtonReceiver: builds the media-button broadcasts.
package androidx.media.session;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

public final class MediaButtonReceiver {
    private MediaButtonReceiver() {
    }

    /**
     * A broadcast to this app carrying the media key of the playback action flag; null for a
     * flag that has no key.
     */
    public static PendingIntent buildMediaButtonPendingIntent(Context context, long action) {
        int keyCode;
        if (action == 4L) {
            keyCode = KeyEvent.KEYCODE_MEDIA_PLAY;
        } else if (action == 2L) {
            keyCode = KeyEvent.KEYCODE_MEDIA_PAUSE;
        } else if (action == 512L) {
            keyCode = KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE;
        } else if (action == 1L) {
            keyCode = KeyEvent.KEYCODE_MEDIA_STOP;
        } else if (action == 16L) {
            keyCode = KeyEvent.KEYCODE_MEDIA_PREVIOUS;
        } else if (action == 32L) {
            keyCode = KeyEvent.KEYCODE_MEDIA_NEXT;
        } else if (action == 8L) {
            keyCode = KeyEvent.KEYCODE_MEDIA_REWIND;
        } else if (action == 64L) {
            keyCode = KeyEvent.KEYCODE_MEDIA_FAST_FORWARD;
        } else {
            return null;
        }
        // Here the broadcast goes by package and needs no receiver; the library targets the
        // declared media-button receiver and returns null without one.
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(context.getPackageName());
        intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        return PendingIntent.getBroadcast(context, keyCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
