/*
 * Builds the Handler that MainThreadUtil uses to post work to the main looper, preferring an
 * asynchronous one. On API 28 and later it calls Handler.createAsync. Older releases reflect the
 * hidden Handler(Looper, Callback, boolean) constructor with the async flag set to true. When that
 * constructor does not exist, a plain Handler is used instead.
 */
package app.http.bridge;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import runtime.NullChecks;

public final class MainHandlerSupplier extends Lambda<Object> implements Function0<Object> {
    /**
     * The shared instance passed to LazyKt.lazy for the main handler; arity 0 matches Function0.
     */
    public static final MainHandlerSupplier INSTANCE = new MainHandlerSupplier(0);

    @Override
    public final Object invoke() {
        Object obj;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler createAsync = Handler.createAsync(MainThreadUtil.mainLooper);
            NullChecks.checkExpression("createAsync(...)", createAsync);
            return createAsync;
        }
        try {
            obj = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(MainThreadUtil.mainLooper, null, Boolean.TRUE);
        } catch (NoSuchMethodException unused) {
            obj = new Handler(MainThreadUtil.mainLooper);
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
            throw sneakyThrow(e);
        }
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    public MainHandlerSupplier(int arity) {
        super(arity);
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
