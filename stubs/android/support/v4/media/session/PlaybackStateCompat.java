// Stand-in for the support library's PlaybackStateCompat: converts to the platform PlaybackState.
package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

public final class PlaybackStateCompat {
    private final PlaybackState state;

    public PlaybackStateCompat(int state, long position, long bufferedPosition, float speed, long actions, int errorCode,
            CharSequence errorMessage, long updateTime, List<?> customActions, long activeItemId, Bundle extras) {
        // errorCode and customActions are ignored in this stub, unlike the support library, which
        // keeps both.
        this.state = new PlaybackState.Builder()
                .setState(state, position, speed, updateTime)
                .setBufferedPosition(bufferedPosition)
                .setActions(actions)
                .setErrorMessage(errorMessage)
                .setActiveQueueItemId(activeItemId)
                .setExtras(extras)
                .build();
    }

    public PlaybackState toPlatform() {
        return state;
    }
}
