/*
 * Builds a full-screen dialog that shows either a web page or a text ending in a clickable link,
 * chosen on each showContent call. The constructor creates the Dialog, inflates rootView,
 * stretches the window and runs initViews to look up the views. ViewBinder then adapts the root
 * before it becomes the content view. Closing goes through PayInfoDismissListener, which also
 * destroys the WebView and forwards to the optional closeListener.
 */
package app.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.bridge.ResUtils;

public final class PayInfoDialog {
    public final Dialog dialog;
    public final View rootView;
    public final Context context;
    public TextView titleText;
    public TextView contentText;
    public WebView webView;
    /**
     * Extra close callback supplied by the caller; it may be null.
     */
    public final View.OnClickListener closeListener;

    public PayInfoDialog(Activity ctx, View.OnClickListener onClose) {
        this.context = ctx;
        this.closeListener = onClose;
        // The style, layout and view ids are all resolved by name at run time through ResUtils.
        this.dialog = new Dialog(ctx, ResUtils.getIdByName(ctx, "style", "broccoli__style_117"));
        this.dialog.setCancelable(true);
        this.rootView = LayoutInflater.from(ctx)
            .inflate(ResUtils.getIdByName(ctx, "layout", "f_broccoli_layout_303"), null, false);

        Window win = this.dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // Setting MATCH_PARENT on both sides makes the dialog window fill the screen.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);

        // initViews fills titleText, contentText and webView, which showContent dereferences, so
        // it has to run before any showContent call.
        initViews();
        ViewBinder.init(ctx);
        ViewBinder.adapt(this.rootView);
        this.dialog.setContentView(this.rootView);
    }

    public final void initViews() {
        // 关闭按钮
        TextView closeBtn = this.rootView.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_302_308"));
        contentText = this.rootView.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_290_266"));
        webView = this.rootView.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_290_265"));
        titleText = this.rootView.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_301_299"));

        // Lets the plain text scroll. Mode 3 later replaces this with LinkMovementMethod so that
        // the link span receives taps.
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());

        closeBtn.setOnClickListener(new PayInfoDismissListener(this));
    }

    /**
     * Mode 2 loads data as a URL into the WebView. Mode 3 parses data as JSON with content,
     * link-text and url keys. Any other mode only sets the title. In every case the dialog is
     * shown if it is not already visible.
     */
    public final void showContent(int mode, String data, String title) {
        titleText.setText(title);

        if (mode == 2) {
            // WebView 模式
            webView.setVisibility(View.VISIBLE);
            contentText.setVisibility(View.GONE);
            if (webView != null) {
                webView.loadUrl(data);
            }
        } else if (mode == 3) {
            // JSON 模式：包含链接
            try {
                JSONObject obj = new JSONObject(data);
                String content = obj.getString("content");
                String linkText = obj.getString("uf_broccoli_layout_299_286");
                String url = obj.getString("url");

                webView.setVisibility(View.GONE);
                contentText.setVisibility(View.VISIBLE);

                // The link span covers only the appended part. For example, content of 10 chars
                // and link text of 4 gives a span from 10 to 14.
                String full = content + linkText;
                SpannableString spannable = new SpannableString(full);
                spannable.setSpan(new LinkClickSpan(this, url), content.length(), full.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentText.setText(spannable);
                contentText.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
