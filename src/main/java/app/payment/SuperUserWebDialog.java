/*
 * Shows a full-screen, transparent dialog holding a WebView that loads a given URL and exchanges
 * messages with the page in both directions. The page calls native code through a bridge
 * registered as "superapi", backed by a WebMessageSender built from this object, and callJs sends
 * strings back by invoking the page's CallbackFromAndroid function. buildUserInfoRequest packs
 * game, role and device details into an encoded Base64 string tagged with callbackIndex. File
 * inputs from the page wait in the static fileCallback until the host activity forwards its result
 * to onFileChosen.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import sdk.bridge.PopupJsBridge;
import sdk.bridge.ResUtils;

import com.sysavia.broccoli_real.presenter.SuperHelper;

import org.json.JSONObject;

/**
 * Super用户WebView对话框
 */
public final class SuperUserWebDialog {
    public final android.content.Context context;
    public final android.app.Activity activity;
    public final String index;
    public android.webkit.WebView webView;
    public String url;
    public String initialUrl;
    public String callbackIndex;
    public final android.app.Dialog dialog;
    public final View rootView;

    /**
     * onFileChosen accepts only results carrying this request code.
     */
    public static final int FILE_CHOOSER_REQUEST = 0;
    /** The page's file input, waiting for the gallery's answer to the game's activity. */
    public static android.webkit.ValueCallback fileCallback;
    public final PayMessageHandler messageHandler;
    public final WebMessageSender javascriptBridge;

    public SuperUserWebDialog(android.app.Activity activity, String index, String url) {
        this.url = "";
        this.initialUrl = "";
        // The handler and bridge are built first because initWebView, called later in this
        // constructor, registers javascriptBridge with the page.
        this.messageHandler = new PayMessageHandler(this);
        this.javascriptBridge = new WebMessageSender(this);
        this.context = activity;
        this.initialUrl = url;
        this.index = index;
        this.activity = activity;
        this.dialog = new android.app.Dialog(activity, 
            ResUtils.getIdByName(activity, "style", "broccoli__style_117"));
        
        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // requestFeature has to run before setContentView below, otherwise the window rejects it.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        android.view.Window window = dialog.getWindow();
        if (window != null) {
            android.view.WindowManager.LayoutParams params = window.getAttributes();
            params.width = metrics.widthPixels;
            params.height = metrics.heightPixels;
            window.setAttributes(params);
        }
        
        this.rootView = LayoutInflater.from(activity)
            .inflate(ResUtils.getIdByName(activity, "layout", "f_broccoli_layout_300"), null, false);
        
        ViewBinder.adapt(activity).bind(rootView);
        dialog.setContentView(rootView);
        
        // A transparent background and a MATCH_PARENT layout, applied after the content is set,
        // make the dialog cover the screen with only the page visible.
        dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.MATCH_PARENT);
        
        initWebView();
        android.util.Log.i("DaKHA", "index:" + index);
        
        dialog.setOnDismissListener(new EmptyDismissListener());
    }

    public final void initWebView() {
        this.webView = rootView.findViewById(
            ResUtils.getIdByName(activity, "id", "f_broccoli_layout_300_298"));
        
        webView.setWebViewClient(new SslWebViewClient());
        webView.setBackgroundColor(android.graphics.Color.parseColor("#00000000"));
        webView.setWebChromeClient(new FileChooserChromeClient(this));
        
        android.webkit.WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
        
        // Page scripts reach native code as window.superapi; this depends on JavaScript being
        // enabled in the settings just above.
        webView.addJavascriptInterface(new PopupJsBridge(javascriptBridge), "superapi");
        
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
            url = initialUrl;
        } else {
            url = initialUrl;
        }
        
        // A null URL leaves the WebView blank.
        if (url != null && "" != url) {
            webView.loadUrl(url);
            android.util.Log.e("DaKHA", "loadUrl:" + url);
        }
    }

    /** The game activity's result: the picked picture (or none) goes to the waiting file input. */
    public static void onFileChosen(int requestCode, int resultCode, android.content.Intent data) {
        // Results for other request codes, or results that arrive when no page input is waiting,
        // are ignored and leave fileCallback untouched.
        if (requestCode != FILE_CHOOSER_REQUEST || fileCallback == null) {
            return;
        }
        // A cancelled pick or missing data yields null, which tells the page that no file was
        // chosen; a picked image is wrapped in a one-element array.
        android.net.Uri picked = resultCode == android.app.Activity.RESULT_OK && data != null ? data.getData() : null;
        fileCallback.onReceiveValue(picked == null ? null : new android.net.Uri[]{picked});
        // Clearing the callback ensures each page input is answered only once.
        fileCallback = null;
    }

    public final String buildUserInfoRequest() {
        // The game handle's remark must parse as a JSON object, or this method throws a
        // RuntimeException; the user and role ids are read from it.
        String remark = SuperHelper.geApi().getGameHandle().getRemark();
        JSONObject authFromIntent;
        try {
            authFromIntent = new JSONObject(remark);
        } catch (org.json.JSONException e) {
            throw new RuntimeException(e);
        }
        
        com.sysavia.broccoli_real.common.BasePopRequest request = new com.sysavia.broccoli_real.common.BasePopRequest();
        request.setGameId(Integer.parseInt(SuperHelper.geApi().getGame_id()));
        request.setPlatformId(Integer.parseInt(SuperHelper.geApi().getPlatform()));
        request.setServiceId(SuperHelper.geApi().getGameInfor().getService_id());
        request.setServiceName(SuperHelper.geApi().getGameInfor().getService_name());
        request.setUserId(authFromIntent.optString("super_user_id"));
        request.setRoleIdPublish(authFromIntent.optString("super_role_id"));
        request.setRoleId(authFromIntent.optString("cp_role_id"));
        request.setRoleName(SuperHelper.geApi().getGameInfor().getRole_name());
        request.setPackageName(activity.getPackageName());
        request.setDevicesInfo(com.sysavia.broccoli_real.superutil.SuperUtil.getUTDID(activity));
        request.setSdkVersion("v.1.2.0");
        request.setDeviceName(android.os.Build.DEVICE);
        request.setOsType("1");
        request.setSystemVersion(android.os.Build.VERSION.RELEASE);
        request.setMD5(com.sysavia.broccoli_real.superutil.SuperUtil.getMD5Signature(activity));
        
        String json = com.sysavia.broccoli_real.basics.base.JsonFactory.getInstance().toJson(request);
        android.util.Log.w(com.sysavia.broccoli_real.superutil.Constant.tagWarn, "action:" + json);
        
        com.sysavia.broccoli_real.superutil.EncryptedDataHolder dataHolder = 
            com.sysavia.broccoli_real.superutil.EncryptedDataHolder.getInstance(activity);
        // The request JSON is encoded by EncryptedDataHolder before it is embedded as the data
        // field.
        String encodedData = dataHolder.encode(json);
        
        // The envelope names the getSuperUserInfo action; callbackIndex is inserted as text, so an
        // unset index appears as null.
        String builder = "{\"action\":\"getSuperUserInfo\",\"data\":\"" 
            + encodedData + "\",\"gameId\":\"" 
            + SuperHelper.geApi().getGame_id() 
            + "\",\"index\":\"" + callbackIndex + "\"}";
        
        // Flag 2 is Base64.NO_WRAP, so the result is a single line with no newlines.
        return android.util.Base64.encodeToString(
            builder.getBytes(java.nio.charset.StandardCharsets.UTF_8), 2);
    }

    /**
     * The data string is placed between single quotes in the script, so it must contain no single
     * quote; Base64 output from buildUserInfoRequest meets this rule.
     */
    public final void callJs(String data) {
        android.util.Log.w(com.sysavia.broccoli_real.superutil.Constant.tagWarn, 
            "javascript:CallbackFromAndroid('" + data + "')");
        
        // evaluateJavascript exists only from KitKat onward; older versions fall back to loading a
        // javascript: URL, which returns no result.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            webView.loadUrl("javascript:CallbackFromAndroid('" + data + "')");
        } else {
            webView.evaluateJavascript(
                "javascript:CallbackFromAndroid('" + data + "')", 
                new EmptyValueCallback());
        }
    }
}
