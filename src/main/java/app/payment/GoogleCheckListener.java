package app.payment;

import android.widget.CompoundButton;

/**
 * Switch handler for the "google" payment method in PaymentDialog2.
 * Checks this option and clears the other option.
 */
public final class GoogleCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final PaymentDialog2 panel;

    public GoogleCheckListener(PaymentDialog2 panel) {
        this.panel = panel;
    }

    @Override
    public void onCheckedChanged(CompoundButton btn, boolean state) {
        if (state && btn.getText().equals("google")) {
            panel.fullSwitch.setChecked(true);
            panel.pointSwitch.setChecked(false);
            panel.pointSwitch.postInvalidate();
            panel.fullSwitch.postInvalidate();
        }
    }
}
