// Stand-in for appcompat's delegate task that a static call runs: counts its runs.
package f;

public class e_2 {
    public int runs;

    public static void a(e_2 task) {
        task.runs++;
    }
}
