/*
 * Shows a test-account login dialog whose layout and views are looked up by resource name at
 * runtime, and hands strings to a caller-supplied LoginInputListener. onCreateDialog must run
 * first, because it creates the toast and fills the input fields that onClick and sdklogin read.
 * onCreateView then strips the title and background from the dialog built there, and onStart sizes
 * its window by screen orientation. sdklogin posts the game id, user name and password
 * asynchronously. On a response code of 200 it closes the dialog and passes the returned uid and
 * token to the listener.
 */
package com.sysavia.broccoli_real.presenter;

import sdk.bridge.CenterToast;
import sdk.bridge.LogUtils;
import sdk.bridge.ResUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sysavia.broccoli_real.basics.base.HttpFactory;
import com.sysavia.broccoli_real.superutil.Constant;

import java.util.HashMap;

import okhttp3.Request;

import org.json.JSONObject;

public class TestDailog  extends DialogFragment implements View.OnClickListener{
    /**
     * Gets the trimmed user name and password from onClick, but the server's uid and token from
     * sdklogin.
     */
    public interface LoginInputListener{
        void onLoginInputComplete(String username,String password);
    }
    /**
     * Endpoint that sdklogin posts its form to.
     */
    private  String sdklogin="https://api-v1.gamesdk.example/user/testlogin";
    private TextView versionText; //版本号
    private EditText mUsername;   //用户名输入框
    private EditText mPassword;        //密码
    private Button loginBtn;     //完成按钮
    private ProgressBar progressBar;     //进度条
    private LoginInputListener listener;
    private ImageView closeImage;
    private TextView registerText;

    /**
     * Stays null until onCreateDialog runs, so every showMessage call depends on the dialog having
     * been created.
     */
    private CenterToast toast;
    private Activity activity = null;

    /**
     * Only the two arguments are kept; the activity serves the resource lookups and the toast
     * context.
     */
    public TestDailog(Activity activity,LoginInputListener listener){
        this.activity=activity;
        this.listener=listener;
    }

    /**
     * Both fields are trimmed, so input of only spaces counts as empty and shows the toast without
     * sending any request.
     */
    private void sdklogin() {
        final HashMap<String, Object> map = new HashMap<>();
        //从参数中获取用户名和密码
        final String username = mUsername.getText().toString().trim();
        final String password = mPassword.getText().toString().trim();
        if(username ==null || password==null  || "".equals(username)  || "".equals(password)){
            toast.showMessage("请以正确的姿势登录SDK");
            return;
        }else {
            // The game id comes from SuperHelper.geApi(); these three keys make up the posted
            // body.
            map.put("game_id", SuperHelper.geApi().getGame_id());
            map.put("user_name", username);
            map.put("user_passport", password);
            // The callback runs later, and the dialog stays open until a response with code 200
            // arrives.
            HttpFactory.postDataAsync(sdklogin, map, new HttpFactory.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    // A network failure is only logged; no message is shown and the dialog stays
                    // open.
                    Log.e(Constant.tagError, "code:2000网络错误");
                }
                @Override
                public void onResponse(String response) {
                    try {
                          JSONObject json = new JSONObject(response);
                        LogUtils.logError(Constant.tagError, "登录测试"+json.optInt("code"));
                        // optInt above gives 0 for a missing code just for the log, while getInt
                        // here throws, so the catch only prints the trace.
                        int code = json.getInt("code");
                        if (code == 200) {
                            // The dialog is closed before data is read, so a missing data, uid or
                            // token throws after it closes and the listener is not called.
                            TestDailog.this.dismiss();
                            JSONObject data = json.getJSONObject("data");
                            String uid = data.getString("uid");
                            String token  = data.getString("token");
                            listener.onLoginInputComplete(uid,token);
                        } else {
                            // Any code other than 200 shows the server's msg; if msg is absent,
                            // getString throws into the catch.
                            toast.showMessage("登录失败"+json.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        // IDs are resolved again on each click. The login button passes the trimmed text straight
        // to the listener, with no empty check and no request.
        if (v.getId() == ResUtils.getIdByName(activity, "id", "f_broccoli_layout_282_241")) {
            //提交用户名和密码
             listener.onLoginInputComplete(mUsername.getText().toString().trim(),mPassword.getText().toString().trim());
        }else  if (v.getId() == ResUtils.getIdByName(activity, "id", "f_broccoli_layout_282_238")) {
            //关闭对话框
             TestDailog.this.dismiss();
        }
        else  if (v.getId() == ResUtils.getIdByName(activity, "id", "f_broccoli_layout_282_243")) {
                // The register link only shows a message and opens nothing.
                toast.showMessage("暂不支持注册,请联系渠道发行,提供测试账号!");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        toast = new CenterToast(activity.getApplicationContext(), 2000);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated with no parent because the builder hosts the view through setView.
        View view = LayoutInflater.from(getActivity()).inflate(ResUtils.getIdByName(activity, "layout", "f_broccoli_layout_282"), null);
        closeImage = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_282_238"));
        registerText = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_282_243"));
        versionText = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_282_242"));
        mUsername = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_282_239"));
        loginBtn = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_282_241"));
        mPassword = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_282_240"));

        closeImage.setOnClickListener(this);
        registerText.setOnClickListener(this);
        loginBtn.setOnClickListener(this);

        // The version is always "2.7", so the label reads "v2.7".
        String version =null;
        try {
            version ="2.7";
        }catch (Exception e){

        }
        versionText.setText("v".concat(version));
        builder.setView(view);
        return builder.create();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Acts on the dialog from onCreateDialog; the default onCreateView returns null, so the
        // builder's view stays in place.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // In landscape the width is heightPixels, so a 2340x1080 screen gives a 1080 px dialog; in
        // portrait widthPixels also gives 1080. The dialog therefore spans the short side, and any
        // other orientation keeps the default size.
        int orientation = this.getResources().getConfiguration().orientation;
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                width = dm.heightPixels;
                dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                width = dm.widthPixels;
                dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
