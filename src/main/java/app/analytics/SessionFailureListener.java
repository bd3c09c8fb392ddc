/*
 * Receives the Adjust session-tracking failures registered in AnalyticsTracker.init and ignores
 * them.
 */
package app.analytics;

import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.OnSessionTrackingFailedListener;

public final class SessionFailureListener implements OnSessionTrackingFailedListener {
    @Override
    public final void onFinishedSessionTrackingFailed(AdjustSessionFailure adjustSessionFailure) {
    }
}
