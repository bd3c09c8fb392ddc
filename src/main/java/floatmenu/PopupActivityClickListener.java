package floatmenu;

import android.view.View;

/**
 * Activity row: closes the popup, calls onAcitivty, then tells the popup's dismiss listener.
 */
public final class PopupActivityClickListener implements View.OnClickListener {
    public final FloatingPopupView menu;
    public final FloatBallCallback listener;

    public PopupActivityClickListener(FloatingPopupView menu, FloatBallCallback listener) {
        this.menu = menu;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        menu.dismiss();
        listener.onAcitivty();
        menu.menuDismissListener.dismiss();
    }
}
