/*
 * Shows a dialog pinned to the top of the screen with no dimming behind it, which the back key or
 * an outside touch can cancel. The layout is inflated in onCreate, so the content and the close
 * listener exist only once the dialog is first shown. hide() and destory() both dismiss the
 * dialog.
 */
package com.quaberio.quaberio_real.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import sdk.bridge.ResUtils;
import app.payment.ViewBinder;

public class NoDialog extends Dialog {

    private Activity activity;
    private View view;

    private TextView timeTextView;

    public NoDialog(Activity context) {
        super(context, ResUtils.getIdByName(context, "style", "quaberio_style_405"));
        activity = context;
        init();
    }

    private void init() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // A dim amount of 0 leaves the activity behind at full brightness.
        getWindow().setDimAmount(0);
        getWindow().setGravity(Gravity.TOP);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog runs onCreate only on its first show, so view is null until then.
        view = View.inflate(activity, ResUtils.getIdByName(activity, "layout", "f_quaberio_layout_51"), null);
        setContentView(view);
        ViewBinder.getInstance(activity).bind(view);

        ImageView close = findViewById(ResUtils.getIdByName(activity, "id", "layout_res_broccoli_id_21"));

        close.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void hide() {
        dismiss();
    }

    public void destory() {
        hide();
    }


}
