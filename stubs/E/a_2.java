// Stand-in for core's recreation steps: code 4 marks the token being recreated, code 5 unregisters
// the lifecycle callbacks.
package E;

import android.app.Application;

public class a_2 implements Runnable {
    private final Object first;
    private final int code;
    private final Object second;

    public a_2(Object first, int code, Object second) {
        this.first = first;
        this.code = code;
        this.second = second;
    }

    @Override
    public void run() {
        if (code == 4) {
            ((w.d_2) first).token = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((w.d_2) second);
        }
    }
}
