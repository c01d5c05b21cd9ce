// Stand-in for Material's SideSheetBehavior: its state, drag helper and the two widths.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public int l;
    public int m;
    /** State; 2 is settling. */
    public int h;
    /** The drag helper; null before layout. */
    public O.e_2 i;

    /** Sets the state. */
    public void r(int state) {
        h = state;
    }
}
