/*
 * Dialog button handler that finishes the given splash activity when clicked, whatever dialog or
 * button fired it.
 */
package com.sysavia.broccoli_real.application;

import android.content.DialogInterface;

public final class ExitClickListener implements DialogInterface.OnClickListener {

    public final MySplashActivity activity;

    public ExitClickListener(MySplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
