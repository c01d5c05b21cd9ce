// Stand-in for core's TraceCompat: sections of the system trace.
package D;

import android.os.Trace;

public final class g {
    private g() {
    }

    public static void a(String section) {
        Trace.beginSection(section);
    }

    public static void b() {
        Trace.endSection();
    }
}
