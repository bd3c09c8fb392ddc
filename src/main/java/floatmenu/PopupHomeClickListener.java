package floatmenu;

import android.view.View;

/**
 * Cancels timers before dismissing, then navigates home, then reports the dismissal.
 */
public final class PopupHomeClickListener implements View.OnClickListener {
    public final FloatingPopupView controller;
    public final FloatBallCallback navigator;

    public PopupHomeClickListener(FloatingPopupView popup, FloatBallCallback callback) {
        controller = popup;
        navigator = callback;
    }

    @Override
    public final void onClick(View view) {
        controller.cancelTimers();
        controller.dismiss();
        navigator.goHome();
        // Lets the ball reschedule auto-hide and drop its popup reference.
        controller.menuDismissListener.dismiss();
    }
}
