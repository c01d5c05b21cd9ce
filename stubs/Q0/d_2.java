// Stand-in for Material's side sheet settle tracker: continues settling to a state.
package Q0;

public class d_2 {
    /** The state settled to. */
    public int b;
    /** Whether a settle step is posted. */
    public boolean c;
    /** The side sheet behavior. */
    public Object e;

    public d_2(Object behavior) {
        e = behavior;
    }

    /** Posts another settle step towards the state. */
    public void a(int state) {
        // Material's tracker posts a settling runnable on the sheet's view; here the state is only
        // recorded and c set, with nothing run.
        b = state;
        c = true;
    }
}
