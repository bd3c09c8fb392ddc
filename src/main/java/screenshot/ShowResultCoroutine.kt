/*
 * Handles a submit result. On success it pops the fragment's back stack, then toasts the message
 * on the game activity, starts cleanup, and finishes the host activity.
 */
package screenshot

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowResultCoroutine(
    private val result: Pair<Boolean, String>,
    private val fragment: ScreenshotFragment
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        if (result.first) {
            fragment.parentFragmentManager.popBackStack()
        }
        
        Toast.makeText(
            ScreenCaptureHolder.getGameActivityOrNull(),
            result.second,
            Toast.LENGTH_SHORT
        ).show()

        // Background work on IO before the activity closes
        CoroutineScope(Dispatchers.IO).launch {
            // This new IO scope is not tied to the fragment's lifecycle, so finish() on the next
            // line does not cancel the cleanup.
            ClearAndFinishCoroutine(fragment)(this)
        }
        fragment.requireActivity().finish()
    }
}
