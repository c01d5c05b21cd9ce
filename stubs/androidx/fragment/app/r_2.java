// Stand-in for the fragment host: its fragment manager.
package androidx.fragment.app;

public class r_2 {
    public final O_2 h = new O_2();
}
