package screenshot

import android.view.View

internal class ScreenSwitchLambda(
    private val screenMode: Int,
    private val screenshotFragment: ScreenshotFragment,
    private val successView: View
) {
    suspend fun invokeSuspend() {
        // Modes above 1 use the four-photo layout; 1, 0 and negatives use the single view.
        if (this.screenMode > 1) {
            screenshotFragment.screen4Photo.visibility = View.VISIBLE
            screenshotFragment.screenSingle.visibility = View.GONE
            // collect suspends until fileFlow completes.
            screenshotFragment.fileFlow.collect(ExistingFileCollector(ScreenshotFileCollector(screenshotFragment, successView, screenMode)))
        } else {
            screenshotFragment.screen4Photo.visibility = View.GONE
            screenshotFragment.screenSingle.visibility = View.VISIBLE
            screenshotFragment.fileFlow.collect(ExistingFileCollector(SingleImageCollector(screenshotFragment, successView)))
        }
    }
}
