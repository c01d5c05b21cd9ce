// Stand-in for lifecycle's ViewModelProvider: the extras key of the view model's store key.
package androidx.lifecycle;

public final class I_2 {
    public static final Object b = new Object();

    private I_2() {
    }
}
