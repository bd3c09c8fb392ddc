package floatmenu;

import android.view.View;

/** 主项点击 → dismiss + callback.onMain() + 关闭回调 */
public final class PopupMainClickListener implements View.OnClickListener {
    public final FloatingPopupView dialog;
    public final FloatBallCallback callback;
    public PopupMainClickListener(FloatingPopupView d, FloatBallCallback cb) { dialog = d; callback = cb; }
    /**
     * Dismisses first, then runs the main action, then notifies the close callback.
     */
    @Override public final void onClick(View v) {
        dialog.dismiss();
        callback.onMain();
        dialog.menuDismissListener.dismiss();
    }
}
