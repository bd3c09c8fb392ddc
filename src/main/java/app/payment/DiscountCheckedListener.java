/*
 * Reacts to the coupon switch of a VoucherPaymentDialog by reading and rewriting the dialog's
 * public amount fields and text views. Two guards first force the switch off when the discount
 * cannot cover payAmount. After that, checking a button labelled "all" applies the discount to the
 * full price, and unchecking it restores that price.
 */
package app.payment;

import android.widget.CompoundButton;
import android.widget.Toast;

public final class DiscountCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final VoucherPaymentDialog dialog;

    public DiscountCheckedListener(VoucherPaymentDialog paymentDialog) {
        this.dialog = paymentDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // With zero available discount, the switch is forced off and made unfocusable and a toast
        // is shown. Returning here leaves every amount unchanged.
        if (dialog.availableDiscount == 0) {
            dialog.couponSwitch.setChecked(false);
            dialog.couponSwitch.setFocusable(false);
            Toast.makeText(dialog.context, "현재 할인쿠폰 부족하여 할인할 수 없습니다", Toast.LENGTH_SHORT).show();
            return;
        }
        // The same rejection applies when the discount is smaller than payAmount, so only a
        // discount covering the whole amount gets past. For example, availableDiscount 5000 with
        // payAmount 11000 is rejected.
        if (dialog.availableDiscount > 0 && dialog.payAmount > dialog.availableDiscount) {
            dialog.couponSwitch.setChecked(false);
            dialog.couponSwitch.setFocusable(false);
            Toast.makeText(dialog.context, "현재 할인쿠폰 부족하여 할인할 수 없습니다", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both branches act only when the button's label is "all". payAmount is first reset from
        // payInfo, so repeated toggles always start from the full price.
        if (b && compoundButton.getText().equals("all")) {
            dialog.couponSwitch.setChecked(true);
            dialog.discountSwitch.setChecked(false);
            dialog.discountSwitch.postInvalidate();
            dialog.couponSwitch.postInvalidate();
            dialog.offsetText.setText("-0");
            if (dialog.payInfo != null) {
                dialog.payAmount = dialog.payInfo.getMoney();
            }
            if (dialog.availableDiscount > 0) {
                dialog.remainText.setText(dialog.availableDiscount + "");
                // Full cover case: available 15000 against price 11000 gives appliedDiscount
                // 11000, shows 4000 remaining and sets payAmount to 0.
                if (dialog.availableDiscount >= dialog.payAmount) {
                    dialog.appliedDiscount = dialog.payAmount;
                    dialog.remainText.setText("" + (dialog.availableDiscount - dialog.payAmount));
                    dialog.discountText.setText("-" + dialog.appliedDiscount);
                    dialog.payAmount = 0;
                    dialog.payAmountText.setText("₩" + dialog.payAmount);
                    dialog.couponText.setText("₩" + dialog.appliedDiscount);
                }
            } else {
                dialog.discountText.setText("-0");
            }
        } else if (compoundButton.getText().equals("all")) {

            // Unchecking restores the full price and clears appliedDiscount, so the pay and coupon
            // texts return to the undiscounted state.
            if (dialog.payInfo != null) {
                dialog.payAmount = dialog.payInfo.getMoney();
            }
            if (dialog.availableDiscount > 0) {
                dialog.remainText.setText("" + dialog.availableDiscount);
                dialog.appliedDiscount = 0f;
            }
            dialog.payAmountText.setText("₩" + dialog.payAmount);
            dialog.couponText.setText("₩" + dialog.appliedDiscount);
            dialog.couponSwitch.setChecked(false);
            dialog.discountText.setText("-0");
            dialog.discountSwitch.postInvalidate();
            dialog.couponSwitch.postInvalidate();
        }
    }
}
