// Stand-in for core's ActivityRecreator: the activity thread reflection it would use before API 28.
// Kept plain: the reflected members stay null, so recreation falls back to Activity.recreate().
package w;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class e_2 {
    public static Field b;
    public static Field c;
    public static Method d;
    public static Method e;
    public static Method f;
    public static final Handler g = new Handler(Looper.getMainLooper());

    private e_2() {
    }
}
