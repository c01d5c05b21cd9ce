// Stand-in for the support library's MediaControllerCompat implementation: a platform controller
// over the session's token.
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaController;

public class f_2 {
    public final MediaController a;

    public f_2(Context context, MediaSessionCompat$Token token) {
        a = new MediaController(context, token.a);
    }
}
