// Stand-in for core's trace state: whether tracing is on (1) or off (0).
package D;

import android.os.Trace;

public final class h_2 {
    public static final int a = Trace.isEnabled() ? 1 : 0;

    private h_2() {
    }
}
