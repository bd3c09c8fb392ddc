/*
 * Shows a text message in a dialog fragment whose confirm and close buttons both just dismiss it.
 * The text is also stored in the arguments bundle, so onCreateView can read it back after the
 * system re-creates the fragment through the no-arg constructor; the activity is re-read there
 * too. The width is set to 80% of the screen in onStart. show is gated on isOpen, so a false flag
 * keeps the dialog from appearing at all.
 */
package com.sysavia.broccoli_real.presenter;

import sdk.bridge.ResUtils;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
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

public class WarnDialog extends DialogFragment implements View.OnClickListener {
    private TextView titleText;
    private TextView contentText;
    private Button confirmButton;
    private Button closeButton;
    private Activity activity;
    private String  text;
    /**
     * Boxed, so show throws on null when it unboxes, which is the case after re-creation through
     * the no-arg constructor.
     */
    private Boolean isOpen;

    /** Used when the system re-creates the dialog; the message comes back from the arguments. */
    public WarnDialog() {
    }

    /**
     * The activity is kept for resolving view IDs by name at click time.
     */
    public WarnDialog(Activity activity,Boolean isOpen,String text){
        this.activity=activity;
        this.text=text;
        this.isOpen=isOpen;
        Bundle args = new Bundle();
        args.putString("text", text);
        setArguments(args);
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss the dialog, and no result is passed back.
        if (v.getId() == ResUtils.getIdByName(activity, "id", "f_broccoli_layout_271_196")) {
                WarnDialog.this.dismiss();
        }
        else if (v.getId() == ResUtils.getIdByName(activity, "id", "f_broccoli_layout_298_284")) {
                   WarnDialog.this.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Re-reading these here gives valid values after re-creation, when the constructor fields
        // were never set.
        activity = getActivity();
        text = getArguments().getString("text");
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View  view =inflater.inflate(ResUtils.getIdByName(activity,"layout","f_broccoli_layout_298"),container,false);
        titleText = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_271_194"));
        contentText = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_271_195"));
        closeButton = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_298_284"));
        confirmButton = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_271_196"));

        contentText.setText(text);
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // For example, a 1080 px wide screen gives 864 px; the int cast truncates any
            // fraction.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
    @Override
    public void show(FragmentManager manager, String tag) {
        // When the flag is false the fragment is never added, so onCreateView and onStart never
        // run.
        if(isOpen){
            super.show(manager, tag);
        }}
}
