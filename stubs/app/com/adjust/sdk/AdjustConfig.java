// Stand-in for the Adjust SDK (not served here): the members this app calls, recording what it is given.
package com.adjust.sdk;

import android.content.Context;

public final class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";
    public final Context context;
    public final String appToken;
    public final String environment;
    public OnAttributionChangedListener attributionListener;
    public OnEventTrackingSucceededListener eventSuccessListener;
    public OnEventTrackingFailedListener eventFailureListener;
    public OnSessionTrackingSucceededListener sessionSuccessListener;
    public OnSessionTrackingFailedListener sessionFailureListener;
    public LogLevel logLevel;
    public boolean sendInBackground;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        attributionListener = listener;
    }

    public void setOnEventTrackingSucceededListener(OnEventTrackingSucceededListener listener) {
        eventSuccessListener = listener;
    }

    public void setOnEventTrackingFailedListener(OnEventTrackingFailedListener listener) {
        eventFailureListener = listener;
    }

    public void setOnSessionTrackingSucceededListener(OnSessionTrackingSucceededListener listener) {
        sessionSuccessListener = listener;
    }

    public void setOnSessionTrackingFailedListener(OnSessionTrackingFailedListener listener) {
        sessionFailureListener = listener;
    }

    public void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public void setSendInBackground(boolean send) {
        sendInBackground = send;
    }
}
