/*
 * Logs each Adjust event that was tracked successfully at info level; AnalyticsTracker.init
 * registers it on the config.
 */
package app.analytics;

import android.util.Log;

import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.OnEventTrackingSucceededListener;

public final class EventSuccessListener implements OnEventTrackingSucceededListener {
    @Override
    public final void onFinishedEventTrackingSucceeded(AdjustEventSuccess adjustEventSuccess) {
        Log.i("CTYHKNneAj","成功:" +adjustEventSuccess);
    }
}
