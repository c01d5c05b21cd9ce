// Stand-in for appcompat's LocaleManager calls (API 33 and up).
package f;

import android.app.LocaleManager;
import android.os.LocaleList;

public final class i_2 {
    private i_2() {
    }

    public static LocaleList a(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void b(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
