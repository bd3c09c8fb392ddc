/*
 * Runs its block on the given scope and returns the block's typed result.
 */
package app.media

import kotlinx.coroutines.CoroutineScope

class ReturningBlockRunner<T>(private val block: suspend CoroutineScope.() -> T) {
    suspend fun run(scope: CoroutineScope): T = scope.block()
}
