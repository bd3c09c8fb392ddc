package floatmenu;

import android.view.View;

/** 确认点击 → dismiss + callback.onMain() + 关闭回调 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final FloatingPopupView dialog;
    public final FloatBallCallback callback;
    public ConfirmClickListener(FloatingPopupView d, FloatBallCallback cb) { dialog = d; callback = cb; }
    /**
     * Dismisses first, then runs the main action, then notifies the close callback.
     */
    @Override public final void onClick(View v) {
        dialog.dismiss();
        callback.onMain();
        dialog.menuDismissListener.dismiss();
    }
}
