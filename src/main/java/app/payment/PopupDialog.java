/*
 * Builds a full-screen, cancelable dialog from resource names resolved at runtime, with a text
 * view for its message and a close button. The close button is wired through PopupDismissListener,
 * which dismisses the dialog and then runs the optional confirmListener, so closing and confirming
 * are one action. contentText is a public field filled in by bindViews.
 */
package app.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import sdk.bridge.ResUtils;

public final class PopupDialog {
    public final Dialog dialog;
    public final Context context;
    public final View.OnClickListener confirmListener;

    public final View contentView;
    public TextView contentText;

    public PopupDialog(Activity activity, View.OnClickListener listener) {
        this.context = activity;
        this.confirmListener = listener;
        this.dialog = new Dialog(activity, ResUtils.getIdByName(activity, "style", "broccoli__style_117"));
        // Back press can also close the dialog, and that path does not call confirmListener, since
        // only the close button runs it.
        this.dialog.setCancelable(true);
        this.contentView = LayoutInflater.from(activity)
                .inflate(ResUtils.getIdByName(activity, "layout", "f_broccoli_layout_302"), null, false);
        Window window = this.dialog.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        // Width and height are stretched to MATCH_PARENT so the dialog fills the screen.
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        attrs.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attrs);
        // bindViews must run after contentView is inflated, since it looks its views up inside
        // that tree.
        bindViews();
        ViewBinder.getInstance(activity).getClass();
        ViewBinder.scale(this.contentView);
        this.dialog.setContentView(this.contentView);
    }

    /**
     * If either id is missing from the layout, findViewById returns null and setting the click
     * listener throws.
     */
    public final void bindViews() {
        // 获取控件
        TextView dismissBtn = contentView.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_302_308"));
        contentText = contentView.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_290_266"));

        // 关闭按钮点击
        dismissBtn.setOnClickListener(new PopupDismissListener(this));
    }
}
