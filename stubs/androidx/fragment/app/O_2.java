// Stand-in for two fragment classes: a special-effects operation that is completed with a(), and
// the fragment manager whose pending actions I() runs.
package androidx.fragment.app;

import java.util.ArrayList;

public class O_2 {
    public boolean completed;
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();

    /** Completes the operation. */
    public void a() {
        completed = true;
    }

    /** Runs the pending actions. */
    public void I() {
        ArrayList<Runnable> actions = new ArrayList<>(pendingActions);
        pendingActions.clear();
        for (Runnable action : actions) {
            action.run();
        }
    }
}
