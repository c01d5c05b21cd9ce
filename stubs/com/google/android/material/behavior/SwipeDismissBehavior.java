// Stand-in for Material's SwipeDismissBehavior: its swipe direction and its check on a view.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    /** Swipe direction: 0 start to end, 1 end to start, 2 any. */
    public int d;

    /** Whether the view can be swiped away: only a visible one. */
    public boolean r(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
