package floatmenu;

import android.view.View;

/**
 * Same order as the exit item: popup closed, onIMGM called, then the popup's dismiss listener
 * notified.
 */
public final class PopupImgmClickListener implements View.OnClickListener {

    public final FloatingPopupView menu;
    public final FloatBallCallback listener;

    public PopupImgmClickListener(FloatingPopupView menu, FloatBallCallback listener) {
        this.menu = menu;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {

        menu.dismiss();
        listener.onIMGM();
        menu.menuDismissListener.dismiss();
    }
}
