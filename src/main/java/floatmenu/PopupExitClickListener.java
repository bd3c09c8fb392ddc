package floatmenu;

import android.view.View;

/**
 * Exit item: closes the popup, calls onExit, then notifies the popup's own dismiss listener, in
 * that order.
 */
public final class PopupExitClickListener implements View.OnClickListener {

    public final FloatingPopupView menu;
    public final FloatBallCallback listener;

    public PopupExitClickListener(FloatingPopupView menu, FloatBallCallback listener) {
        this.menu = menu;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        menu.dismiss();
        listener.onExit();
        menu.menuDismissListener.dismiss();
    }
}
