// Stand-in for the support library's MediaSessionCompat implementation over a platform session.
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Handler;

import app.compat.content.PlatformInsetsApi;

public final class m_2 {
    public final MediaSession a;
    public final MediaSessionCompat$Token b;
    /** The transport callbacks last set. */
    public MediaSession.Callback callback;

    public m_2(Context context) {
        a = PlatformInsetsApi.createMediaSession(context);
        b = new MediaSessionCompat$Token(a.getSessionToken());
    }

    /** Sets the session's transport callbacks, run on the handler's thread. */
    public void f(MediaSession.Callback callback, Handler handler) {
        this.callback = callback;
        a.setCallback(callback, handler);
    }
}
