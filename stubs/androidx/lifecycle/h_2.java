// Stand-in for lifecycle's HasDefaultViewModelProviderFactory: an owner's default creation extras.
package androidx.lifecycle;

public interface h_2 {
    T.b_2 a();
}
