// Stand-in for lifecycle's MutableCreationExtras: starts as a copy of the given extras.
package T;

public class c extends b_2 {
    public c(b_2 initial) {
        a.putAll(initial.a);
    }
}
