package coroutines

import kotlinx.coroutines.CoroutineScope

// Wraps the block so it runs with whichever scope it is invoked on.
fun <R> CoroutineLambda(
    lambda: suspend CoroutineScope.() -> R,
): suspend CoroutineScope.() -> R = { lambda() }
