/*
 * Shows a two-button message dialog whose layout and views are looked up by resource name at
 * runtime through ResUtils, using the Activity passed to the constructor. The confirm button hands
 * control to OKListener.Ok and leaves closing to the caller, while cancel just dismisses. Building
 * the view also wires a long press on the message to open a debug URI and registers a receiver for
 * Constant.ACTION_DEBUG. onStart then sizes the window to 80 percent of the screen width.
 */
package com.sysavia.broccoli_real.presenter;

import app.receiver.DebugBroadcastReceiver;

import sdk.bridge.ResUtils;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.sysavia.broccoli_real.superutil.Constant;
import com.sysavia.broccoli_real.superutil.SuperUtil;

import java.util.ArrayList;

public class EndDialog extends DialogFragment implements View.OnClickListener {

    private final Activity activity;
    private TextView titleView;
    private TextView messageView;
    private Button confirmButton;
    private Button cancelButton;
    private String text;
    private OKListener listener;

    /**
     * Deep link fired by a long press on the message text.
     */
    private String mUri = "debug://tool.debug.example/sign?user_package_name=com.example.game";

    public EndDialog(Activity activity, String text, OKListener listener) {
        this.activity = activity;
        this.text = text;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Confirm does not dismiss the dialog; the OKListener has to close it if that is wanted.
        if (v.getId() == ResUtils.getIdByName(activity, "id", "f_broccoli_layout_271_196")) {
            listener.Ok();
        } else if (v.getId() == ResUtils.getIdByName(activity, "id", "f_broccoli_layout_298_284")) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar is removed and the window background made transparent before inflation, so
        // only the inflated layout's own background shows.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(ResUtils.getIdByName(activity, "layout", "f_broccoli_layout_298"), container, false);

        titleView = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_271_194"));
        messageView = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_271_195"));
        cancelButton = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_298_284"));
        confirmButton = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_271_196"));

        // The title view is always hidden; only the message text is shown.
        titleView.setVisibility(View.GONE);
        messageView.setText(text);
        messageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Any failure to start the activity, such as no app handling mUri, is swallowed
                // and the long press then has no visible effect.
                try {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(mUri));
                    intent.putExtra("", "");
                    // NEW_TASK lets the target activity open in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {

                }


                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        DebugBroadcastReceiver receiver = new DebugBroadcastReceiver();
        //广播注册
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY); // 消息队列中最高级别
        filter.addAction(Constant.ACTION_DEBUG);
        // Context.RECEIVER_EXPORTED exists only from API 33 (TIRAMISU), so older devices go
        // through the overload that takes a list of actions instead of the filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            SuperUtil.register_broadcast(activity, receiver, filter, null, null, Context.RECEIVER_EXPORTED);
        } else {
            ArrayList<String> actions = new ArrayList<>();
            actions.add(Constant.ACTION_DEBUG);
            SuperUtil.register_broadcast(activity, receiver, actions);
        }

        return view;

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            DisplayMetrics dm = new DisplayMetrics();

            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            // Width is 80 percent of the screen, so a 1080 px wide display gives an 864 px dialog;
            // height wraps the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.80), ViewGroup.LayoutParams.WRAP_CONTENT);

        }
    }


    /**
     * Implemented by the caller to react to the confirm button.
     */
    public interface OKListener {
        void Ok();
    }
}
