/*
 * Dialog button handler that sends the user to this app's system settings page through the splash
 * activity, which then finishes itself.
 */
package com.sysavia.broccoli_real.application;

import android.content.DialogInterface;

public final class GoToSettingsListener implements DialogInterface.OnClickListener {

    public final MySplashActivity activity;

    public GoToSettingsListener(MySplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.gotoAppSettingsUI();
    }
}
