/*
 * Switches a VoucherPaymentDialog between full price and half price paid partly from the coupon
 * balance in extraAmount. The balance is checked first, and a balance that is zero or smaller than
 * half the current payAmount unchecks the discount switch and shows a toast. Checking a button
 * whose text is "half" halves payAmount and moves that half into limitAmount. Unchecking it
 * restores the price from payInfo and clears the offset.
 */
package app.payment;

import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.sysavia.broccoli_real.common.bean.SupersdkPay;

/**
 * Switch handler for the halved-price / coupon payment mode.
 * Validates available coupon balance and adjusts displayed amounts.
 */
public final class CouponCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final VoucherPaymentDialog panel;

    public CouponCheckListener(VoucherPaymentDialog panel) {
        this.panel = panel;
    }

    @Override
    public void onCheckedChanged(CompoundButton btn, boolean state) {
        VoucherPaymentDialog session = panel;

        // A zero balance is rejected before the checked state is looked at, so the switch cannot
        // stay on.
        if (session.extraAmount == 0.0f) {
            session.discountSwitch.setChecked(false);
            session.discountSwitch.setFocusable(false);
            Toast.makeText(session.context, "현재 할인쿠폰 부족하여 할인할 수 없습니다", Toast.LENGTH_SHORT).show();
            return;
        }

        // A negative extraAmount passes both checks and reaches the code below.
        if (session.extraAmount > 0.0f) {
            float halved = session.payAmount / 2.0f;
            if (halved > session.extraAmount) {
                Toast.makeText(session.context, "현재 할인쿠폰 부족하여 할인할 수 없습니다", Toast.LENGTH_SHORT).show();
                session.discountSwitch.setChecked(false);
                session.discountSwitch.setFocusable(false);
                return;
            }
        }

        // Only a "half" button being unchecked restores the full price; any other button returns
        // with no change.
        if (!state || !btn.getText().equals("half")) {
            if (btn.getText().equals("half")) {
                VoucherPaymentDialog s = panel;
                if (s.payInfo != null) s.payAmount = s.payInfo.getMoney();
                if (s.extraAmount > 0.0f) {
                    s.amountText.setText(s.extraAmount + "");
                    s.limitAmount = 0.0f;
                }
                s.payAmountText.setText("₩" + panel.payAmount);
                panel.couponText.setText("₩" + panel.limitAmount);
                panel.discountSwitch.setChecked(false);
                panel.offsetText.setText("-0");
                panel.discountSwitch.postInvalidate();
                panel.couponSwitch.postInvalidate();
            }
            return;
        }

        panel.discountSwitch.setChecked(true);
        panel.couponSwitch.setChecked(false);
        panel.discountSwitch.postInvalidate();
        panel.couponSwitch.postInvalidate();
        panel.discountText.setText("-0");

        // Resetting to the payInfo money first means that turning the switch on again halves the
        // base price and not a price that was already halved.
        if (session.payInfo != null) session.payAmount = session.payInfo.getMoney();

        if (panel.extraAmount > 0.0f) {
            panel.amountText.setText(panel.extraAmount + "");
            // Example: money 100 and extraAmount 80 give a half of 50, and 80 >= 50, so
            // limitAmount and payAmount become 50, amountText shows 30.0 and offsetText shows
            // -50.0.
            if (panel.extraAmount >= panel.payAmount / 2.0f) {
                panel.limitAmount = panel.payAmount / 2.0f;
                panel.amountText.setText((panel.extraAmount - (panel.payAmount / 2.0f)) + "");
                panel.payAmount = panel.payAmount / 2.0f;
                panel.offsetText.setText("-" + panel.limitAmount);
                panel.payAmountText.setText("₩" + panel.payAmount);
                panel.couponText.setText("₩" + panel.limitAmount);
            }
        } else {
            panel.amountText.setText(panel.extraAmount + "");
            panel.offsetText.setText("-0");
        }
    }
}
