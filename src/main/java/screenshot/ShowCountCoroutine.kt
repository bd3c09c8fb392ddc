package screenshot

import android.view.View
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope

/**
 * Shows how many of the four slots hold a screenshot, on the capture button.
 */
class ShowCountCoroutine(
    private val count: Int,
    private val fragment: ScreenshotFragment,
    private val view: View
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val button = view.findViewById<TextView>(fragment.getIdResId(view, "screenshot_capture"))!!
        button.text = view.context.getString(ScreenCaptureHolder.getResourceId("screenshot_count", "string"), count)
    }
}
