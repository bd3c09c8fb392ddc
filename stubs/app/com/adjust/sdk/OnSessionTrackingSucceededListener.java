// Stand-in for the Adjust SDK (not served here): the members this app calls, recording what it is given.
package com.adjust.sdk;

public interface OnSessionTrackingSucceededListener {
    void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess value);
}
