/*
 * Voucher checkout dialog. onCreate sets up the window, sizes it by orientation and asynchronously
 * requests the user's voucher balance. It then wires four switches plus the close and confirm
 * controls to separate listener objects. These listeners, DiscountCheckedListener among them,
 * share state through the public amount fields and text views. submitPayment posts the final order
 * with the chosen voucher to the shop's pay endpoint.
 */
package app.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysavia.broccoli_real.R;
import com.sysavia.broccoli_real.basics.base.HttpFactory;
import com.sysavia.broccoli_real.basics.base.JsonFactory;
import com.sysavia.broccoli_real.common.bean.SupersdkPay;
import com.sysavia.broccoli_real.presenter.H5ShowInterfaceStatus;
import com.sysavia.broccoli_real.presenter.SuperHelper;
import com.sysavia.broccoli_real.superutil.EncryptedDataHolder;
import com.sysavia.broccoli_real.view.SwitchButton;

import java.util.HashMap;
import java.util.Map;

public final class VoucherPaymentDialog extends Dialog implements View.OnClickListener {

    public RelativeLayout confirmLayout;
    public ImageView closeImage;
    public SwitchButton couponSwitch, discountSwitch, googleSwitch, otherSwitch;
    public TextView priceText;
    public TextView remainText;

    public TextView discountText;
    public TextView amountText;
    public TextView offsetText;
    public TextView payAmountText;
    public TextView couponText;
    public final Context context;
    //支付金额
    public float payAmount = 11000f;
    public float limitAmount;
    //可以用的优惠券
    public float availableDiscount = 0f;
    public float extraAmount = 0.0f;
    public final SupersdkPay payInfo;
    public final String userId;
    public final String orderId;
    public H5ShowInterfaceStatus h5Status;
    /**
     * Discount currently taken off payAmount. DiscountCheckedListener sets it either to the full
     * price or back to 0.
     */
    public float appliedDiscount;
    public final String gameId;

    public VoucherPaymentDialog(Activity activity, SupersdkPay pay, String userId, String orderId, String gameId) {
        super(activity);
        this.context = activity;
        this.payInfo = pay;
        this.userId = userId;
        this.orderId = orderId;
        this.gameId = gameId;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to precede setContentView, because Android rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.f_broccoli_layout_277);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Back presses and outside touches cannot close the dialog; closing goes through
        // closeImage's listener.
        setCancelable(false);


        //加载币值
        Map<String, Object> params = new HashMap<String, Object>();
        // The balance request body is a JSON object holding only userId. It is encoded by
        // EncryptedDataHolder before posting, and the reply is handled by VoucherCallback.
        params.put("userId", userId);
        String post = JsonFactory.getInstance().toJson(params);
        System.out.println(post);
        HttpFactory.postDataAsync(SuperHelper.geApi().getPropShopApi() + "korea-api/userVoucherInfo/getVoucher", EncryptedDataHolder.getInstance(SuperHelper.geApi().getContext()).encode(post), new VoucherCallback(this));

        // The window takes a fraction of the screen: landscape uses half the width and 80% of the
        // height, portrait the reverse. For example, a 2400x1080 landscape screen gives 1200x864.
        // Any other orientation keeps the default size.
        Display d = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        Point outPoint = new Point();
        d.getSize(outPoint);
        int displayWidth = outPoint.x;//手机屏幕宽度
        int displayHight = outPoint.y;//高度
        int ori = context.getResources().getConfiguration().orientation;//获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {//横向
            p.width = (int) (displayWidth * 0.5);
            p.height = (int) (displayHight * 0.8);
            this.getWindow().setAttributes(p);
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {//纵向

            p.width = (int) (displayWidth * 0.8);
            p.height = (int) (displayHight * 0.5);
            this.getWindow().setAttributes(p);

        }

        this.priceText = this.findViewById(R.id.f_broccoli_layout_277_204);
        this.remainText = this.findViewById(R.id.f_broccoli_layout_277_205);

        //关闭
        this.closeImage = (ImageView) this.findViewById(R.id.f_broccoli_layout_277_203);
        //优惠券币
        this.discountText = (TextView) this.findViewById(R.id.f_broccoli_layout_277_208);
        this.amountText = (TextView) this.findViewById(R.id.f_broccoli_layout_277_209);
        //实际付款金额
        this.offsetText = (TextView) this.findViewById(R.id.f_broccoli_layout_277_212);
        this.payAmountText = (TextView) this.findViewById(R.id.f_broccoli_layout_277_220);
        //优惠券使用情况
        this.couponText = (TextView) this.findViewById(R.id.f_broccoli_layout_277_222);
        //支付
        this.confirmLayout = (RelativeLayout) this.findViewById(R.id.f_broccoli_layout_277_223);

        //开关按钮
        this.couponSwitch = (SwitchButton) this.findViewById(R.id.f_broccoli_layout_277_207);
        this.discountSwitch = (SwitchButton) this.findViewById(R.id.f_broccoli_layout_277_211);
        this.googleSwitch = (SwitchButton) this.findViewById(R.id.f_broccoli_layout_277_215);
        this.otherSwitch = (SwitchButton) this.findViewById(R.id.f_broccoli_layout_277_217);
        // Without payInfo, the price text stays as laid out and payAmount keeps its 11000 default.
        if (payInfo != null) {
            payAmount = payInfo.getMoney();
            priceText.setText("₩" + payInfo.getMoney());
        }
        payAmountText.setText("₩" + payAmount);
        couponText.setText("₩0.0");
        // Each listener holds this dialog and reaches its views through the fields, so they are
        // attached only after every findViewById above.
        this.googleSwitch.setOnCheckedChangeListener(new GoogleCheckListener(this));
        this.otherSwitch.setOnCheckedChangeListener(new OtherCheckListener(this));
        this.couponSwitch.setOnCheckedChangeListener(new DiscountCheckedListener(this));
        this.discountSwitch.setOnCheckedChangeListener(new CouponCheckListener(this));
        this.closeImage.setOnClickListener(new CancelClickListener(this));
        this.confirmLayout.setOnClickListener(new ExchangeClickListener(this));
    }

    //提交支付
    public final void submitPayment(String amount, SupersdkPay productInfo, String userId, String orderId, String voucherVal, String payType) {
        // The order body is built from the arguments plus this dialog's gameId, with a fixed
        // quantity of "1". productInfo must be non-null, since its good id and name are read.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("orderId", orderId);
        params.put("userId", userId);
        params.put("gameId", gameId);
        params.put("totalAmount", amount);
        params.put("goodId", productInfo.getGood_id());
        params.put("goodName", productInfo.getGood_name());
        params.put("num", "1");
        params.put("voucher", voucherVal);
        params.put("voucherType", payType);
        String post = JsonFactory.getInstance().toJson(params);
        // The encoded body goes out through postDataAsyncNoSign as application/json, and the reply
        // is passed to VoucherApplyResultCallback.
        HttpFactory.postDataAsyncNoSign(SuperHelper.geApi().getPropShopApi() + "korea-api/payerMax/pay",
                EncryptedDataHolder.getInstance(SuperHelper.geApi().getContext()).encode(post), new VoucherApplyResultCallback(this), "application/json");
    }

    @Override
    public final void onClick(View v) {

    }
}
