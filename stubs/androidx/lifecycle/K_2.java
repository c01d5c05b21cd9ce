// Stand-in for lifecycle's ViewModelStoreOwner.
package androidx.lifecycle;

public interface K_2 {
    ViewModelStore d();
}
