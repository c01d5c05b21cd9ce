// Stand-in for core's BuildCompat: whether this is API 33 or up.
package v0;

import android.os.Build;

public final class o_2 {
    private o_2() {
    }

    public static boolean n() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
