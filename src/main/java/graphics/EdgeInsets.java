/*
 * An immutable value whose conversion keeps the field order, so EdgeInsets(1, 2, 3, 4) becomes
 * Insets.of(1, 2, 3, 4).
 */
package graphics;

import android.graphics.Insets;

/**
 * Insets of the four edges, in pixels.
 */
public final class EdgeInsets {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public Insets toPlatformInsets() {
        return Insets.of(left, top, right, bottom);
    }
}
