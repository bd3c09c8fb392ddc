/*
 * Application class that, after base setup, creates the SuperHelper and gives it the channel value
 * returned by SuperUtil.getManifest with a NewGooglePlayDo instance, then initializes analytics
 * and records a first-open event. On termination it hands teardown to the helper.
 */
package com.sysavia.broccoli_real.application;

import app.analytics.AnalyticsTracker;

import com.sysavia.broccoli_real.base.BaseApplication;
import com.sysavia.broccoli_real.presenter.NewGooglePlayDo;
import com.sysavia.broccoli_real.presenter.SuperHelper;
import com.sysavia.broccoli_real.superutil.SuperUtil;

public class SuperApplication extends BaseApplication {
    public SuperHelper helper;

    @Override
    public final void onCreate() {
        super.onCreate();
        helper = SuperHelper.init(this);
        helper.setChannel( SuperUtil.getManifest("Super_Channe_ID"),new NewGooglePlayDo());
        AnalyticsTracker.getInstance().init(this);
        AnalyticsTracker.getInstance().trackFirstOpen(this);
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        helper.appcation_destroy();
    }


}
