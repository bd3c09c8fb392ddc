/*
 * Shows a popup for claiming a lucky gift, in three variants chosen by the nums string: "2", "3"
 * or anything else. The constructor inflates the layout and returns early if inflation fails;
 * otherwise it sizes the window, binds the views and calls initUI. initUI checks that the base
 * image exists, loads the images for the variant and clears resourceError. Tapping the button runs
 * getLuckGift, which for variants 2 and 3 first requires typed text to match exactly. It then
 * posts through PayUtils.getProp and dismisses the dialog on any result. show and dismiss keep
 * Config's luck-package-open flag in step with visibility.
 */
package com.quaberio.quaberio_real.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.sysavia.broccoli_real.basics.base.BaseObj;
import com.sysavia.broccoli_real.basics.base.JsonFactory;
import com.sysavia.broccoli_real.presenter.SuperHelper;
import com.quaberio.quaberio_real.constant.Config;
import com.quaberio.quaberio_real.listener.GetPropListener;
import com.quaberio.quaberio_real.util.ImageFactory;
import sdk.bridge.ResUtils;
import com.quaberio.quaberio_real.util.PayUtils;
import app.payment.ViewBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LuckDialog {
    private Context context;
    private Dialog dialog;
    private View view, customview;
    public List<Map<String, Object>> list = new ArrayList<>();
    private ImageView gm_store_luck_img, gm_store_luck_iv, gm_store_luck_close;
    private RelativeLayout gm_store_luck_rl;
    private EditText gm_store_luck_edit;
    /**
     * This starts as true, so show() does nothing unless initUI gets past the resource check. The
     * constructor's early return also leaves it true.
     */
    private boolean resourceError = true;
    private Activity activity;
    private String nums = "";

    public LuckDialog(final Context context, String message, String title, String nums) {
        this.context = context;
        this.nums=nums;
        activity = (Activity) context;
        dialog = new Dialog(context, ResUtils.getIdByName(context, "style", "quaberio_style_404"));
        dialog.setCancelable(true);
        try {
            // Inflation exceptions are swallowed, and a null view makes the constructor return
            // before the window setup and initUI.
            view = LayoutInflater.from(context).inflate(ResUtils.getIdByName(context, "layout", "f_quaberio_layout_48"), null);
        } catch (Exception e) {
        }
        if (view == null) {
            return;
        }
        final Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        ViewBinder.getInstance(context).bind(view);
        initUI();
    }

    public void initUI() {


        // The dialog counts as missing its image only when both lookups fail, Config's registry
        // and the app's drawable resources.
        if (!Config.getInstance().containsResources("img_luck") && ResUtils.getIdByName(activity, "drawable", "img_luck") == 0) {
            dialog.dismiss();
            resourceError = true;
        } else {
            gm_store_luck_img = view.findViewById(ResUtils.getIdByName(context, "id", "layout_res_broccoli_id_16"));
            gm_store_luck_iv = view.findViewById(ResUtils.getIdByName(context, "id", "layout_res_broccoli_id_18"));
            gm_store_luck_rl = view.findViewById(ResUtils.getIdByName(context, "id", "layout_res_broccoli_id_28"));
            gm_store_luck_edit = view.findViewById(ResUtils.getIdByName(context, "id", "layout_res_broccoli_id_17"));
            gm_store_luck_close = view.findViewById(ResUtils.getIdByName(context, "id", "layout_res_broccoli_id_15"));
            gm_store_luck_close.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // If either image view is missing, the button gets no listener, yet resourceError
            // still becomes false.
            if (gm_store_luck_img != null && gm_store_luck_iv != null) {
                if (nums.equals("2")) {
                    gm_store_luck_close.setVisibility(View.VISIBLE);
                    gm_store_luck_edit.setVisibility(View.VISIBLE);
                    ImageFactory.loadImageView(activity, gm_store_luck_img, "img_luck2");
                    ImageFactory.loadImageView(activity, gm_store_luck_iv, "img_btn2");
                }else if(nums.equals("3")){
                    gm_store_luck_close.setVisibility(View.VISIBLE);
                    gm_store_luck_edit.setVisibility(View.VISIBLE);
                    ImageFactory.loadImageView(activity, gm_store_luck_img, "img_luck3");
                    ImageFactory.loadImageView(activity, gm_store_luck_iv, "img_btn3");
                }else{
                    // INVISIBLE keeps the close icon's layout space. In this default variant the
                    // edit field keeps whatever visibility the layout gives it.
                    gm_store_luck_close.setVisibility(View.INVISIBLE);
                    ImageFactory.loadImageView(activity, gm_store_luck_img, "img_luck");
                    ImageFactory.loadImageView(activity, gm_store_luck_iv, "img_btn");
                }
                gm_store_luck_iv.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       getLuckGift();
                    }
                });
            }
            resourceError = false;
        }
    }

    public void getLuckGift() {
        if (nums.equals("2")) {
            // The input is trimmed and then compared exactly, case-sensitive. A mismatch shows a
            // toast naming the expected text and sends nothing.
            if(!gm_store_luck_edit.getText().toString().trim().equals("promo123")){
                Toast.makeText(activity, "정확한 내용을 입력해주십시오:promo123", Toast.LENGTH_SHORT).show();
                return;
            }
        }else if (nums.equals("3")){
            if(!gm_store_luck_edit.getText().toString().trim().equals("www.promo.example")){
                Toast.makeText(activity, "정확한 내용을 입력해주십시오:www.promo.example", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // The request passes nums through Integer.parseInt, so the default variant needs a numeric
        // value; for example, an empty string throws NumberFormatException here.
        PayUtils.getProp(activity, SuperHelper.geApi().getPropShopApi() + "korea-api/luckySdk/getProp", "1", "1", 1, Integer.parseInt(nums), new GetPropListener() {
            @Override
            public void getPropSuccess(String message) {
                // A toast appears on success or on code 400; other failure codes stay silent.
                // Either way the dialog is dismissed.
                BaseObj baseObj = JsonFactory.getInstance().jsonToObject(message, BaseObj.class);
                if (baseObj.isSuccess()) {
                    Toast.makeText(context, baseObj.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    if (baseObj.getCode() == 400) {
                        Toast.makeText(context, baseObj.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                dismiss();
            }

            @Override
            public void getPropFail(String error) {
                dismiss();
            }
        });
    }

    public void dismiss() {
        // The open flag is cleared only when the dialog is actually showing.
        if (dialog.isShowing() && dialog != null) {
            dialog.dismiss();
            Config.getInstance().setLuckPackageOpen(false);
        }
    }

    public void show() {
        // Variants 2 and 3 need their image registered in Config. Unlike initUI, this check has no
        // drawable-resource fallback.
        if ((nums.equals("3")||nums.equals("2")) && !Config.getInstance().containsResources("img_luck" + nums)) {
            return;
        }
        if (!dialog.isShowing() && !resourceError) {
            Config.getInstance().setLuckPackageOpen(true);
            dialog.show();
        }
    }

    /**
     * initUI does not rerun here, so the images and visibility keep the constructor's variant. The
     * new value affects only getLuckGift and show().
     */
    public void setNum(String nums) {
        this.nums = nums;
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }


    public boolean isShow() {
        return dialog.isShowing();
    }
}
