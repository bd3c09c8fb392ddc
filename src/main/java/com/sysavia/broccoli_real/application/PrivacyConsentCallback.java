/*
 * Receives the result of the privacy agreement dialog. On full acceptance it stores the consent
 * flag in the activity's preferences and runs the same splash-or-permission flow as onResume;
 * otherwise it ends the process.
 */
package com.sysavia.broccoli_real.application;

import android.content.SharedPreferences;

import app.agreement.AgreementCallback;

public final class PrivacyConsentCallback implements AgreementCallback {

    public final MySplashActivity activity;

    public PrivacyConsentCallback(MySplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrivacyResult(boolean isAllChecked) {
        if (isAllChecked) {
            //保存内容
            SharedPreferences.Editor editor =activity.preferences .edit();
            editor.putBoolean("privacy_type", true);
            // commit writes synchronously, so the flag is stored before the flow below may finish
            // the activity.
            editor.commit();

            if (activity.firstResume) {
                activity.firstResume = false;
                if (activity.splashResIds.isEmpty()) {
                    activity.splashStop = true;
                    activity.checkPermissions();
                } else {
                    activity.showSplash();
                }
            } else if (!activity.splashStop) {
                // Splash images are still animating; their listener continues the flow.
                return;
            } else if (activity.permissionsReady) {
                activity.onSplashEnd();
            } else {
                activity.checkPermissions();
            }
        } else {
            //退出程序
            System.exit(0);
        }
    }
}
