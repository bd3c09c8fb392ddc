package app.payment;

import android.widget.CompoundButton;

/**
 * Switch handler for the "other" payment method in VoucherPaymentDialog.
 * Checks this option and clears the Google option.
 */
public final class OtherCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final VoucherPaymentDialog panel;

    public OtherCheckListener(VoucherPaymentDialog panel) {
        this.panel = panel;
    }

    @Override
    public void onCheckedChanged(CompoundButton btn, boolean state) {
        if (state && btn.getText().equals("other")) {
            panel.otherSwitch.setChecked(true);
            panel.googleSwitch.setChecked(false);
            panel.otherSwitch.postInvalidate();
            panel.googleSwitch.postInvalidate();
        }
    }
}
