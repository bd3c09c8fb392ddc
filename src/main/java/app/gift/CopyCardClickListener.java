/*
 * On click, shows the panel's recharge dialog and copies the row's card number to the clipboard.
 * Nothing happens if the panel's dialog is null.
 */
package app.gift;

import android.text.TextUtils;
import android.view.View;

import com.sysavia.broccoli_real.base.BaseDialog;

import org.json.JSONObject;

public final class CopyCardClickListener implements View.OnClickListener {
    /**
     * Supplies the dialog and the context used to reach the clipboard service.
     */
    public final GiftPanel panel;
    /**
     * One row's gift JSON. GiftPanelClickListener writes card_no into it after a successful claim.
     */
    public final JSONObject giftInfo;

    public CopyCardClickListener(GiftPanel panel, JSONObject giftInfo) {
        this.panel = panel;
        this.giftInfo = giftInfo;
    }

    @Override
    public final void onClick(View v) {
        BaseDialog dlg = panel.dialog;
        if (dlg != null) {
            String giftNo = giftInfo.optString("card_no");
            dlg.show();
            if (giftNo != null) {
                TextUtils.isEmpty(giftNo);
            }
            // The card number the row shows is copied after the dialog is shown.
            GiftPanel.copyToClipboard(panel.context, giftInfo.optString("card_no"));
        }
    }
}
