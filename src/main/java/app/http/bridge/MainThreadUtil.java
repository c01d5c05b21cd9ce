package app.http.bridge;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadUtil {
    public static final Looper mainLooper;
    public static final Thread mainThread;

    public static final k1.d_2 mainHandler = new k1.d_2(MainHandlerSupplier.INSTANCE);

    /**
     * On the main thread the action runs inline before returning; from any other thread it is
     * queued and may run after this returns.
     */
    public static final void runOnMainThread(u1.a_2 action) {
        if (Thread.currentThread() == mainThread) {
            action.b();
        } else {
            ((Handler) mainHandler.a()).post(new TaskRunnable(0, action));
        }
    }

    static {
        Looper mainLooper2 = Looper.getMainLooper();
        v1.f_2.d("getMainLooper(...)", mainLooper2);
        mainLooper = mainLooper2;
        Thread thread = mainLooper2.getThread();
        v1.f_2.d("getThread(...)", thread);
        mainThread = thread;
    }
}
