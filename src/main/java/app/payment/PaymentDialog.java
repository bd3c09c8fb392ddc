/*
 * Builds a full-screen dialog that shows the GM coin cost of an item and wires close, voucher,
 * welfare and pay actions. The constructor inflates the layout, sets the window size, wires the
 * views and only then sets the content. initViews also parses the game handle's remark JSON to get
 * the user and role IDs and starts an async request for prop-mall info, which CoinDataCallback
 * handles with this dialog.
 */
package app.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysavia.broccoli_real.basics.base.HttpFactory;
import com.sysavia.broccoli_real.common.bean.SupersdkPay;
import com.sysavia.broccoli_real.presenter.H5ShowInterfaceStatus;
import com.sysavia.broccoli_real.presenter.SuperHelper;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.bridge.ResUtils;

/**
 * Full-screen dialog for paying with GM coins. Loads the prop-mall info
 * for the current user and role from the server.
 */
public final class PaymentDialog {

    /**
     * context and activity refer to the same Activity that was passed in.
     */
    public final Context context;
    public final String orderId;
    public final String gmCode;
    public final SupersdkPay payData;
    public final Activity activity;
    public final Dialog dialog;
    public final View contentView;

    /**
     * Not assigned in this class, yet ApplyResultCallback calls H5ShowSuccess on it after a
     * successful apply.
     */
    public H5ShowInterfaceStatus h5Status;
    public TextView coinText;
    public TextView gmCoinLabel;
    public TextView priceText;
    public String extraData;
    public float discount;

    public PaymentDialog(Activity activity, String orderId, String gmCode, SupersdkPay payData) {
        this.context = activity;
        this.orderId = orderId;
        this.gmCode = gmCode;
        this.payData = payData;
        this.activity = activity;

        // The style and the layout below are found by resource name at runtime through ResUtils,
        // not through generated R constants.
        dialog = new Dialog(activity,
                ResUtils.getIdByName(activity, "style", "broccoli__style_117"));
        dialog.setCancelable(true);
        contentView = LayoutInflater.from(activity)
                .inflate(ResUtils.getIdByName(activity, "layout", "f_broccoli_layout_301"), null, false);

        // MATCH_PARENT in both dimensions makes the dialog window fill the screen.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);

        // Views are looked up on the inflated contentView, so wiring works before the view is
        // attached to the dialog.
        initViews();
        ViewBinder.getInstance().bind(contentView);
        dialog.setContentView(contentView);
    }

    public void initViews() {
        ImageView closeButton = (ImageView) contentView.findViewById(
                ResUtils.getIdByName(context, "id", "f_broccoli_layout_301_301"));
        coinText = (TextView) contentView.findViewById(
                ResUtils.getIdByName(context, "id", "f_broccoli_layout_301_302"));
        gmCoinLabel = (TextView) contentView.findViewById(
                ResUtils.getIdByName(context, "id", "f_broccoli_layout_301_304"));
        priceText = (TextView) contentView.findViewById(
                ResUtils.getIdByName(context, "id", "f_broccoli_layout_301_305"));
        gmCoinLabel.setText("상품 소모 GM 코인:" + gmCode);
        // The close button only dismisses the dialog; no request is cancelled.
        closeButton.setOnClickListener(v -> dialog.dismiss());

        TextView voucherLink = (TextView) contentView.findViewById(
                ResUtils.getIdByName(context, "id", "f_broccoli_layout_301_303"));
        voucherLink.setOnClickListener(new VoucherLinkClickListener(this));

        Button welfareButton = (Button) contentView.findViewById(
                ResUtils.getIdByName(context, "id", "f_broccoli_layout_301_306"));
        Button payButton = (Button) contentView.findViewById(
                ResUtils.getIdByName(context, "id", "f_broccoli_layout_301_307"));
        welfareButton.setOnClickListener(new WelfareClickListener(this));
        payButton.setOnClickListener(new PayClickListener(this));
        // The remark must be JSON object text; a parse failure is rethrown unchecked and aborts
        // construction of the dialog.
        String remark = SuperHelper.geApi().getGameHandle().getRemark();

        JSONObject remarkJson;
        try {
            remarkJson = new JSONObject(remark);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // optString yields "" for a missing key, so a remark without these IDs still builds a URL,
        // only with empty values.
        Log.i("Api", remarkJson.optString("super_user_id") + "");
        // The URL is assembled as propShopApi +
        // korea-api/propMall/getInfo?userId=U&gameId=G&roleIdPublish=R, with the values appended
        // without URL encoding.
        String coinUrl = SuperHelper.geApi().getPropShopApi()
                + "korea-api/propMall/getInfo?userId=" + remarkJson.optString("super_user_id")
                + "&gameId=" + SuperHelper.geApi().getGame_id()
                + "&roleIdPublish=" + remarkJson.optString("super_role_id");
        // The unsigned GET runs asynchronously, so the constructor returns before the coin data
        // arrives.
        HttpFactory.getDataAsyncNoSign(coinUrl, new CoinDataCallback(this));
    }
}
