/*
 * A single static call that changes how the window's system bars behave when hidden; it does not
 * itself hide or show any bar.
 */
package app.compat.content;

import android.view.WindowInsetsController;

/**
 * WindowInsetsController exists only from API 30.
 */
public abstract class InsetsControllerApi {

    /**
     * Hidden bars come back for a moment with a swipe from the edge.
     */
    public static void configureBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
