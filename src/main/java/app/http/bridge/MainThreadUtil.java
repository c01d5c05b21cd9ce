/*
 * Runs actions on the main thread. The main looper and its thread are captured once in the static
 * initializer. runOnMainThread invokes the action at once when the caller is already on that
 * thread. Otherwise it posts the action through a lazily built handler, wrapped in a task-0
 * TaskRunnable.
 */
package app.http.bridge;

import android.os.Handler;
import android.os.Looper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import runtime.NullChecks;

public abstract class MainThreadUtil {
    public static final Looper mainLooper;
    public static final Thread mainThread;

    /**
     * Built on first use by MainHandlerSupplier, so no handler is made until a call from another
     * thread.
     */
    public static final Lazy<Object> mainHandler = LazyKt.lazy(MainHandlerSupplier.INSTANCE);

    public static final void runOnMainThread(Function0<?> action) {
        if (Thread.currentThread() == mainThread) {
            action.invoke();
        } else {
            ((Handler) mainHandler.getValue()).post(new TaskRunnable(0, action));
        }
    }

    static {
        Looper looper = Looper.getMainLooper();
        NullChecks.checkExpression("getMainLooper(...)", looper);
        mainLooper = looper;
        Thread thread = looper.getThread();
        NullChecks.checkExpression("getThread(...)", thread);
        mainThread = thread;
    }
}
