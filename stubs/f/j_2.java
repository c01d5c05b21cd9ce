// Stand-in for appcompat's AppCompatDelegate: its live delegates, the locales the app asked for,
// and whether the stored locales were synced.
package f;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashSet;

public class j_2 {
    public static final LinkedHashSet<WeakReference<j_2>> k = new LinkedHashSet<WeakReference<j_2>>() {
        @Override
        public Iterator<WeakReference<j_2>> iterator() {
            return new n.g<>(super.iterator());
        }
    };
    /** Null until the app asks for locales. */
    public static D.e_2 g;
    public static boolean j_3;
}
