// Stand-in for Material's dropdown menu end icon delegate: its dropdown and popup state.
package h1;

import android.widget.AutoCompleteTextView;

public class j_2 extends e_2 {
    public AutoCompleteTextView h;
    /** Whether the popup was showing when last read. */
    public boolean m;

    public j_2(AutoCompleteTextView dropdown) {
        h = dropdown;
    }
}
