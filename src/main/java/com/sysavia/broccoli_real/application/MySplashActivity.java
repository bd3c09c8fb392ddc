/*
 * Launch screen that lets the user into the main activity only after privacy consent, an optional
 * image slideshow and the runtime permission check. onCreate shows the agreement dialog when no
 * consent flag is stored, collects the permissions to check and finds splash drawables by
 * sequential name. onResume, or PrivacyConsentCallback once consent is given, starts either
 * showSplash or checkPermissions; SplashAnimationListener loops showSplash through the images,
 * then checkPermissions runs. When nothing is missing, onSplashEnd opens the main action in this
 * package; otherwise a dialog offers settings or exit, and the listener classes read and change
 * its public fields directly.
 */
package com.sysavia.broccoli_real.application;

import app.agreement.AgreementDialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import com.sysavia.broccoli_real.superutil.Constant;
import com.sysavia.broccoli_real.superutil.SuperUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySplashActivity extends Activity {

    /**
     * Implicit action started by onSplashEnd; the intent is limited to this app's package, so only
     * an activity here can receive it.
     */
    private static final String ACTION_SUPER_SDK_MAIN = "com.super.sdk.MAIN";
    private static final int REQUEST_CODE_PERMISSIONS = 110;

    /**
     * Candidates used by getNeedPermissions on API 33 and above in place of
     * Constant.NEED_PERMISSIONS; only keys the manifest also declares are checked.
     */
    public static final Map<String, String> NEWNEED_PERMISSIONS = new HashMap();

    static {
        NEWNEED_PERMISSIONS.put(Manifest.permission.READ_MEDIA_IMAGES,"스토리지 권한");
        NEWNEED_PERMISSIONS.put(Manifest.permission.READ_MEDIA_VIDEO,"스토리지 권한");
        NEWNEED_PERMISSIONS.put(Manifest.permission.READ_MEDIA_AUDIO,"스토리지 권한");
    }

    /**
     * Cleared on the first resume after consent, or by PrivacyConsentCallback, so the splash or
     * permission step starts only once.
     */
    public boolean firstResume = true;
    /**
     * Set once the slideshow is over or skipped; later resumes continue the flow only when it is
     * true.
     */
    public boolean splashStop;
    /**
     * True between onResume and onPause; checkPermissions does nothing while it is false.
     */
    private boolean uiVisible;
    /**
     * Set on the first run of checkPermissions and never cleared in this class, so the check and
     * request happen at most once per activity instance.
     */
    private boolean checkedPermissions;

    public ImageView imageView;
    private boolean privacy_type = false;
    public SharedPreferences preferences;
    public int splashIndex = 0;
    public List<Integer> splashResIds = new ArrayList<Integer>();
    /**
     * Once true, a later resume goes straight to onSplashEnd.
     */
    public boolean permissionsReady;
    /**
     * 所需要的权限
     */
    private List<String> needPermissions;

    /**
     * 未被允许的权限
     */
    private List<String> ungrantedPermissions = new ArrayList<>();

    private int findDrawableId(String name) {
        // Returns 0 when no drawable of that name exists in this package, which ends the splash
        // lookup in onCreate.
        return getResources().getIdentifier(name, "drawable", getPackageName());
    }

    /**
     * 返回此游戏需要的权限
     */
    private List<String> getNeedPermissions() {
        // The result is the candidate set for this API level filtered by the manifest; for
        // example, if only READ_MEDIA_IMAGES is declared on API 33, the list holds just that one.
        List<String> result = new ArrayList<>();
        List<String> dynamicPermissions = getRequestedPermissions();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            for (String permission : NEWNEED_PERMISSIONS.keySet()) {
                Log.i("Apisss",permission+"");
                if (dynamicPermissions.contains(permission)) {
                    result.add(permission);
                }
            }
        }else {
            for (String permission : Constant.NEED_PERMISSIONS.keySet()) {
                if (dynamicPermissions.contains(permission)) {
                    result.add(permission);
                }
            }
        }
        return result;
    }

    /**
     * 获取在 AndroidManifest.xml 中请求的权限
     */
    private List<String> getRequestedPermissions() {
        // On NameNotFoundException the stack trace is printed and an empty list is returned, so no
        // permission is then requested.
        List<String> result = new ArrayList<>();
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            result.addAll(Arrays.asList(info.requestedPermissions));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 请求是否未被允许的权限
     */
    private boolean isGrantedPermission(String permission) {
        if (permission == null) {
            throw new IllegalArgumentException("permission is null");
        }
        // Returns true when the permission is not yet granted; below API 23 it is always false,
        // since permissions there are granted at install time.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED);
    }

    /**
     * 显示权限弹窗
     */
    private void showPermissionsPromptDialog() {
        String appName = getApplicationInfo().loadLabel(getPackageManager()).toString();
        StringBuilder message = new StringBuilder("【" + appName + "】정상적으로 사용하려면 다음 권한이 필요합니다。\n\n설치 경로->애플리케이션->탑 저지먼트->권한");
        message.append(appName).append("->권한\n");
        // Descriptions come from Constant.NEED_PERMISSIONS and are added only when not yet listed,
        // so permissions sharing one description give a single line.
        List<String> descriptions = new ArrayList<String>();
        for (String permission : ungrantedPermissions) {
            String description =  Constant.NEED_PERMISSIONS.get(permission);
            if (!descriptions.contains(description)) {
                descriptions.add(description);
                message.append("\n · " + description);
            }
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("권한")
                .setMessage(message)
                .setNegativeButton("게임 종료", new ExitClickListener(this))
                .setPositiveButton("설치", new GoToSettingsListener(this))
                .create();
        // Neither outside touches nor the back key dismiss the dialog, so the user must choose
        // exit or settings.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 检查权限并在需要时请求它们
     */
    public void checkPermissions() {
        if (!uiVisible || checkedPermissions) {
            return;
        }
        checkedPermissions = true;
        ungrantedPermissions.clear();
        // Collects every needed permission that isGrantedPermission reports as not granted.
        for (String permission : needPermissions) {
            if (isGrantedPermission(permission)) {
                ungrantedPermissions.add(permission);
            }
        }
        // This also covers an empty needPermissions list, which goes straight to the main
        // activity.
        if (ungrantedPermissions.isEmpty()) {
            permissionsReady = true;
            onSplashEnd();
        } else {
            String[] permissions = ungrantedPermissions.toArray(new String[ungrantedPermissions.size()]);
            requestPermissions(permissions, REQUEST_CODE_PERMISSIONS);
        }
    }

    public void gotoAppSettingsUI() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is called at the end of
        // this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        preferences = getSharedPreferences("user", Context.MODE_PRIVATE);

        // Without stored consent the agreement dialog is shown, and onResume returns early until
        // PrivacyConsentCallback records acceptance.
        if (!preferences.getBoolean("privacy_type",false)){
            AgreementDialog dialog =new AgreementDialog(this);
            SuperUtil.getManifest("Super_Game_ID");
            dialog.callback = new PrivacyConsentCallback( this);
            dialog.show();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            needPermissions = getNeedPermissions();
        } else {
            needPermissions = new ArrayList<>();
        }
        int orientation = getResources().getConfiguration().orientation;
        // Images are found by orientation prefix and rising index; with super_splash_v_0 to
        // super_splash_v_2 present and _3 missing, portrait gets three ids in that order.
        String prefix = orientation == Configuration.ORIENTATION_PORTRAIT ? "super_splash_v_" : "super_splash_h_";
        // If index 0 is missing the list stays empty and onResume skips the slideshow.
        if (findDrawableId(prefix + 0) != 0) {
            for (int i = 0; true; i++) {
                int resId = findDrawableId(prefix + i);
                if (resId == 0) {
                    break;
                }
                splashResIds.add(resId);
            }
        }
        imageView = new ImageView(this);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setVisibility(View.INVISIBLE);
        imageView.setBackgroundColor(getBackgroundColor());
        setContentView(imageView);
    }

    /**
     * 获取背景颜色
     */
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void onPause() {
        super.onPause();
        uiVisible = false;
    }

    /**  重写返回按钮方法 **/
    @Override
    public void onBackPressed() {
        // 点击无反应
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rebuilds the missing list from the system's answer; any denied entry leads to the
        // settings-or-exit dialog.
        if (REQUEST_CODE_PERMISSIONS == requestCode) {
            ungrantedPermissions.clear();
            for (int index = 0; index < grantResults.length; index++) {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    ungrantedPermissions.add(permissions[index]);
                }
            }
            if (ungrantedPermissions.isEmpty()) {
                permissionsReady = true;
                onSplashEnd();
            } else {
                showPermissionsPromptDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        uiVisible = true;

        preferences = getSharedPreferences("user", Context.MODE_PRIVATE);

        // Consent still pending: PrivacyConsentCallback starts the flow instead, and firstResume
        // stays true for it.
        if (!preferences.getBoolean("privacy_type",false)){
            return;
        }

        if (firstResume) {
            firstResume = false;
            // No splash images, so the splash counts as done and the permission step starts at
            // once.
            if (splashResIds.isEmpty()) {
                splashStop = true;
                checkPermissions();
            } else {
                showSplash();
            }
        } else {
            // While images are still animating, splashStop is false and nothing happens here;
            // SplashAnimationListener continues the flow.
            if (splashStop) {
                if (permissionsReady) {
                    onSplashEnd();
                } else {
                    checkPermissions();
                }
            }
        }
    }

    public void onSplashEnd() {
        splashStop = true;
        Intent intent = new Intent(ACTION_SUPER_SDK_MAIN);
        intent.setPackage(getPackageName());
        startActivity(intent);
        finish();
    }

    public void showSplash() {
        // Past the last image, the slideshow ends and the permission step begins.
        if (splashIndex >= splashResIds.size()) {
            checkPermissions();
            return;
        }
        imageView.setImageResource(splashResIds.get(splashIndex));

        // 显示动画
        AlphaAnimation alphaAnimationIn = new AlphaAnimation(0, 1);
        alphaAnimationIn.setInterpolator(new AccelerateInterpolator());
        alphaAnimationIn.setDuration(500);

        // 隐藏动画
        AlphaAnimation alphaAnimationOut = new AlphaAnimation(1, 0);
        alphaAnimationOut.setInterpolator(new AccelerateInterpolator());
        // The fade-out starts 1500 ms after the set begins, so each image fades in over 0 to 500
        // ms, stays opaque until 1500 ms and is gone by 2000 ms.
        alphaAnimationOut.setStartOffset(1500);
        alphaAnimationOut.setDuration(500);

        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(alphaAnimationIn);
        animationSet.addAnimation(alphaAnimationOut);

        animationSet.setAnimationListener(new SplashAnimationListener(this));
        imageView.startAnimation(animationSet);
        imageView.setVisibility(View.VISIBLE);
    }

}
