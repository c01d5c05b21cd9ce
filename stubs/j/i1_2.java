// Stand-in for appcompat's toolbar menu presenter: the item whose action view is expanded.
package j;

public class i1_2 {
    /** The expanded item; null when none. */
    public i.o_2 f;
}
