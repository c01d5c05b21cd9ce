/*
 * Computes hash table capacities from an expected entry count.
 */
package collections;

public final class MapSizes {
    private MapSizes() {
    }

    /**
     * A hash table capacity that holds n entries at the default load factor 0.75 without rehashing.
     */
    public static int capacityFor(int n) {
        if (n < 3) {
            return n + 1;
        }
        // For n = 12, 12 / 0.75 + 1 gives 17; from 2^30 upward the result is Integer.MAX_VALUE.
        return n < (1 << 30) ? (int) (n / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }
}
