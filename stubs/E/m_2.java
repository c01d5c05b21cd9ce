// Stand-in for core's FontsContractCompat.FontInfo: a font file and the provider's result code.
package E;

import android.net.Uri;

/**
 * FontInfo also holds a TTC index, weight and italic flag; here only the uri and result code
 * exist.
 */
public class m_2 {
    public final Uri a;
    /** 0 is OK. */
    public final int e;

    public m_2(Uri uri, int resultCode) {
        a = uri;
        e = resultCode;
    }
}
