/*
 * Applies the stored block to the scope handed to run, returning its result.
 */
package app.media

import kotlinx.coroutines.CoroutineScope

class ScopedBlockRunner(private val block: suspend CoroutineScope.() -> Unit) {
    suspend fun run(scope: CoroutineScope) = scope.block()
}
