package app.payment;

import android.view.View;

/**
 * 取消点击事件监听器
 */
public final class CancelClickListener implements android.view.View.OnClickListener {
    public final PaymentDialog2 dialog;

    public CancelClickListener(PaymentDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
