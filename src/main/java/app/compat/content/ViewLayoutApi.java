/*
 * A static pass-through to the view's resolved layout direction, returned as an int.
 */
package app.compat.content;

import android.view.View;

public abstract class ViewLayoutApi {

    /**
     * 0 is left-to-right, 1 right-to-left.
     */
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
