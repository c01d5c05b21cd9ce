/*
 * Posts every block to its handler, so blocks run in post order on that handler's looper thread.
 */
package ui.mainthread

import android.os.Handler
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

// Runs each dispatched block on the handler's thread.
class MainThreadDispatcher(@JvmField val handler: Handler) : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
