// Stand-in for core's LocaleListCompat.
package D;

import android.os.LocaleList;

/**
 * Only the wrapped list is kept here; LocaleListCompat also offers methods such as toLanguageTags,
 * size and get.
 */
public class e_2 {
    /** The empty list. */
    public static final e_2 b = new e_2(new f_2(LocaleList.getEmptyLocaleList()));
    public final f_2 a;

    public e_2(f_2 locales) {
        a = locales;
    }
}
