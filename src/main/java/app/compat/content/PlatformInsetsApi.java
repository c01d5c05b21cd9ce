/*
 * Static pass-throughs to platform APIs: window-insets builders, a media session, a foreground
 * media notification and RecyclerView attribute saving. Each method makes a single platform call,
 * so the API-level requirements of those calls fall on callers.
 */
package app.compat.content;

import android.app.Notification;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.media.session.MediaSession;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.recyclerview.widget.RecyclerView;

import tauri.plugin.mediasession.MediaSessionService;

public abstract class PlatformInsetsApi {

    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets systemWindowInsets) {
        builder.setSystemWindowInsets(systemWindowInsets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets stableInsets) {
        builder.setStableInsets(stableInsets);
    }

    public static MediaSession createMediaSession(Context context) {
        // The session tag is fixed and the third argument is null, so every session made here
        // shares one tag.
        return new MediaSession(context, "WebViewMediaSession", null);
    }

    public static void startForegroundNotification(MediaSessionService mediaSessionService, Notification notification) {
        // Uses notification id 1 and declares the media-playback foreground service type.
        mediaSessionService.startForeground(
            1,
            notification,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
        );
    }

    public static void saveAttributes(RecyclerView recyclerView, Context context, int[] set, AttributeSet attrs, TypedArray typedValue, int defStyleAttrRes) {
        // The trailing 0 is the defStyleRes argument, so only defStyleAttrRes supplies a default
        // style.
        recyclerView.saveAttributeDataForStyleable(context, set, attrs, typedValue, defStyleAttrRes, 0);
    }
}
