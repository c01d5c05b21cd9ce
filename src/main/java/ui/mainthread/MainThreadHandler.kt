/*
 * Builds Handlers that prefer asynchronous message delivery. At class load it also creates a
 * dispatcher on the main looper; any failure there leaves `dispatcher` null instead of throwing.
 */
package ui.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

private val dispatcher: MainThreadDispatcher? = runCatching {
    MainThreadDispatcher(createHandler(Looper.getMainLooper()))
}.getOrNull()

// Prefers an asynchronous handler; falls back to a plain one when the hidden constructor is missing.
public fun createHandler(looper: Looper): Handler = when {
    // From API 28, Handler.createAsync is called reflectively; any reflection failure propagates
    // to the caller.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
        Handler::class.java.getDeclaredMethod(
            "createAsync",
            Looper::class.java,
        ).invoke(null, looper) as Handler
    }
    else -> {
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType,
            )
        } catch (e: NoSuchMethodException) {
            null
        }
        // The third argument sets the async flag with no callback; without that constructor a
        // plain Handler is returned.
        constructor?.newInstance(looper, null, true) ?: Handler(looper)
    }
}
