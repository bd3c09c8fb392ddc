/*
 * Runs the stored suspend block with the passed scope as its receiver.
 */
package app.media

import kotlinx.coroutines.CoroutineScope

class IoBlockRunner(private val block: suspend CoroutineScope.() -> Unit) {
    suspend fun run(scope: CoroutineScope) = scope.block()
}
