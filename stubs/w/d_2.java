// Stand-in for core's ActivityRecreator lifecycle callbacks: watch one activity while it is recreated.
package w;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class d_2 implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;
    /** The token of the activity being recreated. */
    public Object token;

    public d_2(Activity activity) {
        this.activity = activity;
    }

    /**
     * Empty here; the library's versions record when the watched activity starts, pauses or is
     * destroyed.
     */
    public void onActivityCreated(Activity a, Bundle state) {
    }

    public void onActivityStarted(Activity a) {
    }

    public void onActivityResumed(Activity a) {
    }

    public void onActivityPaused(Activity a) {
    }

    public void onActivityStopped(Activity a) {
    }

    public void onActivitySaveInstanceState(Activity a, Bundle state) {
    }

    public void onActivityDestroyed(Activity a) {
    }
}
