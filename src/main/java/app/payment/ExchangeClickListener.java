/*
 * Click handler that submits the parent voucher dialog's payment, choosing from the parent's
 * current fields which discount value and flag to send.
 */
package app.payment;

/**
 * 兑换点击监听器
 */
public final class ExchangeClickListener implements android.view.View.OnClickListener {
    public final VoucherPaymentDialog parent;

    public ExchangeClickListener(VoucherPaymentDialog dialog) {
        this.parent = dialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        // The limit amount takes precedence over the applied discount. For example, limit 5.0 with
        // discount 3.0 sends "5.0" with flag "1", a discount of 3.0 alone sends "3.0" with "0",
        // and neither sends "0" with "0".
        if (parent.limitAmount > 0.0F) {
            String payAmount = parent.payAmount + "";
            parent.submitPayment(payAmount, parent.payInfo, parent.userId, parent.orderId, 
                parent.limitAmount + "", "1");
        } else if (parent.appliedDiscount > 0.0F) {
            String payAmount = parent.payAmount + "";
            parent.submitPayment(payAmount, parent.payInfo, parent.userId, parent.orderId, 
                parent.appliedDiscount + "", "0");
        } else {
            String payAmount = parent.payAmount + "";
            parent.submitPayment(payAmount, parent.payInfo, parent.userId, parent.orderId, "0", "0");
        }
    }
}
