/*
 * Opens a browser page for the current user, then dismisses the owning PaymentDialog. The user id
 * is read from the game handle's remark JSON and prefixed with "userid_". It is then encoded by
 * EncryptedDataHolder and appended as the token query parameter to the base URL from getNewApi2.
 */
package app.payment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.sysavia.broccoli_real.presenter.SuperHelper;
import com.sysavia.broccoli_real.superutil.EncryptedDataHolder;

import org.json.JSONException;
import org.json.JSONObject;

public final class VoucherLinkClickListener implements View.OnClickListener {

    public final PaymentDialog dialog;

    public VoucherLinkClickListener(PaymentDialog paymentDialog) {
        this.dialog = paymentDialog;
    }

    @Override
    public final void onClick(View view) {
        String remark = SuperHelper.geApi().getGameHandle().getRemark();
        JSONObject data;
        try {
            data = new JSONObject(remark);
        } catch (JSONException e) {
            // Remark text that is not valid JSON escapes onClick as an unchecked exception, so no
            // page is opened.
            throw new RuntimeException(e);
        }
        Log.i("Api", "" + data.optString("super_user_id"));
        this.dialog.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(SuperHelper.geApi().getNewApi2() + "?token=" + EncryptedDataHolder.getInstance(this.dialog.activity).encode("userid_" + data.optString("super_user_id")))));
        // If the dialog reference is null, only the browser page is opened.
        Dialog d = this.dialog.dialog;
        if (d != null) {
            d.dismiss();
        }
    }
}
