/*
 * Calls its held block on whatever scope run gets; callers pick the dispatcher.
 */
package app.media

import kotlinx.coroutines.CoroutineScope

class MainBlockRunner(private val block: suspend CoroutineScope.() -> Unit) {
    suspend fun run(scope: CoroutineScope) = scope.block()
}
