package ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import app.ui.SslWebViewClient;

import com.sysavia.broccoli_real.base.BaseFragment;
import com.sysavia.broccoli_real.presenter.SuperHelper;

import sdk.bridge.GameJsBridge;
import sdk.bridge.ResUtils;
import sdk.bridge.UserInfoCallback;

/**
 * A web page of the user centre under a title bar. The page calls the SDK through GameJsBridge
 * ("superapi") and gets the answers back in CallbackFromAndroid.
 */
public class WebFragment extends BaseFragment implements UserInfoCallback {
    public final String url;
    public final String title;
    public WebView webView;

    public WebFragment(String url, String title) {
        this.url = url;
        this.title = title;
    }

    @Override
    public int getLayoutId() {
        return ResUtils.getIdByName(getContext(), "layout", "f_broccoli_layout_254");
    }

    @Override
    public void initView() {
        ((TextView) findViewByName("f_broccoli_layout_270_193")).setText(title);
        webView = (WebView) findViewByName("f_broccoli_layout_254_61");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new SslWebViewClient());
        webView.addJavascriptInterface(new GameJsBridge(this), "superapi");
    }

    @Override
    public void initData() {
        findViewByName("f_broccoli_layout_270_192").setOnClickListener(this);
    }

    @Override
    public void lazyLoad() {
        webView.loadUrl(url);
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == getResId("f_broccoli_layout_270_192")) {
            getActivity().finish();
        }
    }

    /** The bridge's answers (on the page's thread): a logout ends the session and closes the panel. */
    @Override
    public void onGetUserInfo(final String userInfo) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                if ("game_switch_logout".equals(userInfo)) {
                    SuperHelper.geApi().logout();
                    getActivity().finish();
                } else {
                    webView.evaluateJavascript("javascript:CallbackFromAndroid('" + userInfo + "')", null);
                }
            }
        });
    }

    /** goto_browser: the page's link opens in the browser. */
    @Override
    public void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
