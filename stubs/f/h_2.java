// Stand-in for appcompat's LocaleList call: a list from comma-separated language tags.
package f;

import android.os.LocaleList;

public final class h_2 {
    private h_2() {
    }

    public static LocaleList a(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}
