// Stand-in for customview's ViewDragHelper: a settle that moves for a number of frames.
package O;

public class e_2 {
    /** Frames of settling left. */
    public int a;

    /** Moves one frame; false when the settle has ended. */
    public boolean f() {
        if (a <= 0) {
            return false;
        }
        a--;
        return true;
    }
}
