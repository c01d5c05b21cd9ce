package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

// Runs the block under a timeout in milliseconds; a non-positive timeout runs it directly.
fun <R> TimeoutCoroutine(
    timeout: Long,
    lambda: suspend CoroutineScope.() -> R,
): suspend CoroutineScope.() -> R = {
    when (timeout) {
        in Long.MIN_VALUE..0L -> lambda()
        else -> withTimeout(timeout, CoroutineLambda(lambda))
    }
}
