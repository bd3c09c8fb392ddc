/*
 * Shows a single-button message dialog built from a layout and views resolved by name through
 * ResUtils against the constructor's Activity. Pressing the button calls
 * FloatListener.logoutListener and then dismisses, so the listener runs while the dialog is still
 * showing. onStart widens the window to 80 percent of the screen width with the height wrapping
 * the content.
 */
package com.sysavia.broccoli_real.presenter;

import sdk.bridge.ResUtils;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class FloatViewDialog extends DialogFragment implements View.OnClickListener {

    private final Activity activity;
    private TextView titleView;
    private TextView messageView;
    private Button confirmButton;
    private String text;
    public FloatListener floatListener;

    public FloatViewDialog(Activity activity, String text, FloatListener floatListener) {
        this.activity = activity;
        this.text = text;
        this.floatListener = floatListener;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm id is handled, and it is the only view given this click listener.
        if (v.getId() == ResUtils.getIdByName(activity, "id", "f_broccoli_layout_271_196")) {
            floatListener.logoutListener();

            dismiss();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No title bar and a transparent window background, so the inflated layout supplies all
        // the visuals.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(ResUtils.getIdByName(activity, "layout", "f_broccoli_layout_271"), container, false);

        // titleView is looked up but never changed, so it shows whatever the layout defines.
        titleView = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_271_194"));
        messageView = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_271_195"));
        confirmButton = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_271_196"));
        messageView.setText(text);
        confirmButton.setOnClickListener(this);

        return view;

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (null != dialog) {
            DisplayMetrics dm = new DisplayMetrics();

            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            // For example a 720 px wide screen gives a 576 px wide dialog.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.80), ViewGroup.LayoutParams.WRAP_CONTENT);

        }
    }

    /**
     * Caller's hook for the confirm action.
     */
    public interface FloatListener {
        void logoutListener();
    }
}
