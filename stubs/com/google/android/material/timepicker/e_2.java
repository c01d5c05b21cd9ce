// Stand-in for a Material time picker view: counts the updates it was asked for.
package com.google.android.material.timepicker;

public class e_2 {
    public int updates;

    /** Updates the view. */
    public void f() {
        updates++;
    }
}
