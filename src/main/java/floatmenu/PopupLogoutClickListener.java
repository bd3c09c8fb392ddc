package floatmenu;

import android.view.View;

/**
 * Logout row: closes the popup, calls logout_, then tells the popup's dismiss listener.
 */
public final class PopupLogoutClickListener implements View.OnClickListener {
    public final FloatingPopupView menu;
    public final FloatBallCallback listener;

    public PopupLogoutClickListener(FloatingPopupView menu, FloatBallCallback listener) {
        this.menu = menu;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        menu.dismiss();
        listener.logout_();
        menu.menuDismissListener.dismiss();
    }
}
