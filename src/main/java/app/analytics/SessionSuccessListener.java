/*
 * Logs each successful Adjust session report at info level, as registered by AnalyticsTracker.init
 * on the config.
 */
package app.analytics;

import android.util.Log;

import com.adjust.sdk.AdjustSessionSuccess;
import com.adjust.sdk.OnSessionTrackingSucceededListener;

public final class SessionSuccessListener implements OnSessionTrackingSucceededListener {
    @Override
    public final void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess adjustSessionSuccess) {
        Log.i("CTYHKNneAj","成功s:" +adjustSessionSuccess);
    }
}
