/*
 * Click handler that broadcasts PopIndexListen.ACTION_SUCCESS carrying json "9" and the welfare
 * URL under the new API base. This is the same request as PayClickListener's low-discount branch.
 * It then dismisses the PaymentDialog's inner dialog.
 */
package app.payment;

import android.view.View;

import com.sysavia.broccoli_real.common.listen.PopIndexListen;
import com.sysavia.broccoli_real.presenter.SuperHelper;
import com.sysavia.broccoli_real.superutil.SuperUtil;

import java.util.HashMap;

public final class WelfareClickListener implements View.OnClickListener {
    public final PaymentDialog dialog;

    public WelfareClickListener(PaymentDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        HashMap hashMap = new HashMap();
        hashMap.put("json", "9");
        hashMap.put("url", SuperHelper.geApi().getNewApi() + "/super/welfare");
        SuperUtil.send_broadcast(PopIndexListen.ACTION_SUCCESS, hashMap);
        // The inner dialog may be null, so it is checked before dismissing.
        if (this.dialog.dialog != null) {
            this.dialog.dialog.dismiss();
        }
    }
}
