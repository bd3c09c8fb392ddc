/*
 * Picks the four-photo layout or the single layout from the screenshot count, then collects the
 * fragment's file flow. Existing files go to either a card collector or a single-image collector,
 * both bound to the root view. collect suspends until the flow completes.
 */
package screenshot

import android.view.View

internal class ScreenViewSwitcher(
    private val screenshotCount: Int,
    private val screenshotFragment: ScreenshotFragment,
    private val rootView: View
) {
    suspend fun invokeSuspend() {
        // More than one screenshot uses the four-photo layout; one or none the single view.
        if (this.screenshotCount > 1) {
            screenshotFragment.screen4Photo.visibility = View.VISIBLE
            screenshotFragment.screenSingle.visibility = View.GONE
            // For example, a count of 3 shows the four-photo layout and passes 3 on to
            // CardImageCollector.
            screenshotFragment.fileFlow.collect(ExistingFileCollector(CardImageCollector(screenshotFragment, rootView, screenshotCount)))
        } else {
            screenshotFragment.screen4Photo.visibility = View.GONE
            screenshotFragment.screenSingle.visibility = View.VISIBLE
            screenshotFragment.fileFlow.collect(ExistingFileCollector(SingleImageCollector(screenshotFragment, rootView)))
        }
    }
}
