package app.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Launches blocks on a shared coroutine scope, either on the main thread
 * or on the IO dispatcher.
 */
object CoroutineLauncher {

    // Shared scope for all launched blocks; one that fails leaves the others running.
    val scope: CoroutineScope = CoroutineScope(SupervisorJob())

    fun launchMain(block: suspend CoroutineScope.() -> Unit) {
        // Returns at once; the block runs later on the main thread.
        scope.launch(Dispatchers.Main) { MainBlockRunner(block).run(this) }
    }

    fun launchIo(block: suspend CoroutineScope.() -> Unit) {
        scope.launch(Dispatchers.IO) { IoBlockRunner(block).run(this) }
    }

    // Launches on the shared scope, not on the receiver.
    fun CoroutineScope.launchOn(block: suspend CoroutineScope.() -> Unit) {
        // Cancelling the receiver scope never cancels this block; cancelling the shared scope
        // does.
        scope.launch(Dispatchers.IO) { ScopedBlockRunner(block).run(this) }
    }
}
