// Stand-in for core's TypefaceCompat: the typeface of a fetched font, plainly by its file name.
package z;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;

public class g {
    public static final g a = new g();

    /** Null when the first font has no file. */
    public Typeface l(Context context, E.m_2[] fonts, int style) {
        Uri uri = fonts[0].a;
        // Uses the name as a family name; the library loads the font file itself.
        return uri == null ? null : Typeface.create(uri.getLastPathSegment(), style);
    }
}
