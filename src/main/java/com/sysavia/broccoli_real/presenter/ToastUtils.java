package com.sysavia.broccoli_real.presenter;

import android.content.Context;

import sdk.bridge.CenterToast;

/**
 * The channel's short messages, in the SDK's centred toast.
 */
public final class ToastUtils {
    private final Context context;

    public ToastUtils(Context context) {
        this.context = context;
    }

    public void show(String message) {
        new CenterToast(context, android.widget.Toast.LENGTH_SHORT).showMessage(message);
    }
}
