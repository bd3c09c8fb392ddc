/*
 * Click handler that closes the voucher payment dialog it was built with; it keeps no other state.
 */
package app.payment;

import android.view.View;

/**
 * 取消点击事件监听器
 */
public final class CancelClickListener implements android.view.View.OnClickListener {
    public final VoucherPaymentDialog dialog;

    public CancelClickListener(VoucherPaymentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
