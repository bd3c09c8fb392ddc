/*
 * Logs each Adjust event that failed to be tracked at info level; AnalyticsTracker.init registers
 * it on the config.
 */
package app.analytics;

import android.util.Log;

import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.OnEventTrackingFailedListener;

public final class EventFailureListener implements OnEventTrackingFailedListener {
    @Override
    public final void onFinishedEventTrackingFailed(AdjustEventFailure adjustEventFailure) {
        Log.i("CTYHKNneAj","失败:" +adjustEventFailure);
    }
}
