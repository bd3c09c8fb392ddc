/*
 * Wraps the fragment's file flow in CountingFlow and counts its items on the invoking context. It
 * then runs ShowCountCoroutine with that count on the main dispatcher.
 */
package screenshot

import android.view.View

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.count

class CountFlowCoroutine(private val fragment: ScreenshotFragment, private val view: View) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val filterFlow = CountingFlow(fragment.fileFlow)
        val count = filterFlow.count()
        
        withContext(Dispatchers.Main, ShowCountCoroutine(count, fragment, view))
    }
}
