package app.payment;

import android.widget.CompoundButton;

/**
 * Switch handler for the "google" payment method in VoucherPaymentDialog.
 * Checks this option and clears the other option.
 */
public final class GoogleCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final VoucherPaymentDialog panel;

    public GoogleCheckListener(VoucherPaymentDialog panel) {
        this.panel = panel;
    }

    @Override
    public void onCheckedChanged(CompoundButton btn, boolean state) {
        if (state && btn.getText().equals("google")) {
            panel.googleSwitch.setChecked(true);
            panel.otherSwitch.setChecked(false);
            panel.otherSwitch.postInvalidate();
            panel.googleSwitch.postInvalidate();
        }
    }
}
