// Stand-in for core's LocaleListCompat implementation over a platform LocaleList.
package D;

import android.os.LocaleList;

public class f_2 {
    public final LocaleList a;

    public f_2(LocaleList locales) {
        a = locales;
    }
}
