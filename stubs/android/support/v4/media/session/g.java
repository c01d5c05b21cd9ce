// Stand-in for the support library's MediaControllerCompat implementation for API 29 and up.
package android.support.v4.media.session;

import android.content.Context;

public class g extends f_2 {
    public g(Context context, MediaSessionCompat$Token token) {
        super(context, token);
    }
}
