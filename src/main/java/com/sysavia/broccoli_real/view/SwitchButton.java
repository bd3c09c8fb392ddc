package com.sysavia.broccoli_real.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * An on/off switch with its text beside it; VoucherPaymentDialog's listeners tell the switches apart
 * by that text ("all", "half", "google", "other").
 */
public class SwitchButton extends Switch {
    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
