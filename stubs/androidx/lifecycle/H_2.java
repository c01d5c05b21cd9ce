// Stand-in for lifecycle's ViewModel: cleared when its store drops it.
package androidx.lifecycle;

public class H_2 {
    public boolean cleared;

    /** Clears the view model. */
    public void a() {
        cleared = true;
    }
}
