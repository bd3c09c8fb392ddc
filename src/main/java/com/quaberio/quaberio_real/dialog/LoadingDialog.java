/*
 * Shows a full-screen loading overlay that plays a frame animation and cannot be cancelled by back
 * or by an outside touch. initUI takes the image's background as an AnimationDrawable. show()
 * displays the dialog and starts the animation, and dismiss() stops the animation and hides the
 * dialog; both do nothing when no animation is present.
 */
package com.quaberio.quaberio_real.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import sdk.bridge.ResUtils;

public class LoadingDialog {
    private Context context;
    private Dialog propDialog;
    private View view;
    private ImageView imageView;
    private AnimationDrawable animationDrawable;

    public LoadingDialog(final  Context context) {
        this.context = context;
        propDialog = new Dialog(context, ResUtils.getIdByName(context,"style", "quaberio_style_405"));
        propDialog.setCancelable(false);
        view = LayoutInflater.from(context).inflate(ResUtils.getIdByName(context,"layout","f_quaberio_layout_44"), null, false);
        final Window window = propDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        initUI();
        propDialog.setContentView(view);
        propDialog.setCanceledOnTouchOutside(false);
    }



    public void initUI() {
        imageView = view.findViewById(ResUtils.getIdByName(context,"id","layout_res_broccoli_id_0"));
        // The cast throws ClassCastException if the background is not an AnimationDrawable. A null
        // background leaves the field null, which turns show and dismiss into no-ops.
        animationDrawable=((AnimationDrawable) imageView.getBackground());
    }

    public void show() {
        if (!propDialog.isShowing()) {
            if(animationDrawable!=null){
                propDialog.show();
            }
        }
        // This also runs when the dialog is already showing. AnimationDrawable.start has no effect
        // while the animation is running.
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    public void dismiss() {
        // Both the dialog and the animation must exist. Otherwise the overlay is not dismissed.
        if (propDialog != null && animationDrawable!=null) {
            animationDrawable.stop();
            propDialog.dismiss();
        }
    }

    public void setCancelable(boolean cancelable) {
        propDialog.setCancelable(cancelable);
    }


    public boolean isShow() {
        return propDialog.isShowing();
    }

}
