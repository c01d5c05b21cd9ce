/*
 * A single swipe-dismiss callback on a view, answering with a boolean.
 */
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean onSwipeDismiss(View view);
}
