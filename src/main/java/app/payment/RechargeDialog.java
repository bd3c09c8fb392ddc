/*
 * Recharge dialog built on BaseDialog whose only handled click is the close view, which dismisses
 * it.
 */
package app.payment;

import android.app.Activity;
import android.view.View;

import app.inject.BindView;

import com.sysavia.broccoli_real.base.BaseDialog;

public final class RechargeDialog extends BaseDialog {

    @BindView(id = "f_broccoli_layout_253_60", is_click = true)
    private View closeView;

    public RechargeDialog(Activity activity) {
        super(activity);
    }

    @Override
    public final void onClick(View view) {
        // Clicks from any other view are ignored; the id is resolved by the same name as in the
        // BindView annotation above.
        if (view.getId() == resUtil.getResId("f_broccoli_layout_253_60", "id")) {
            dismiss();
        }
    }
}
