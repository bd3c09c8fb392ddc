/*
 * Writes each Adjust attribution change to the log at info level; AnalyticsTracker.init registers
 * it.
 */
package app.analytics;

import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

public final class AttributionListener implements OnAttributionChangedListener {
    @Override
    public final void onAttributionChanged(AdjustAttribution adjustAttribution) {
        Log.i("CTYHKNneAj","成功3:" +adjustAttribution);
    }
}
