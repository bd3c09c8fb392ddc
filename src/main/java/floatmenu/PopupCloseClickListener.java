package floatmenu;

import android.view.View;

public final class PopupCloseClickListener implements View.OnClickListener {

    public final FloatingPopupView menu;

    public PopupCloseClickListener(FloatingPopupView menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        // Timers stop before the popup is dismissed. The dismiss listener is told only after both.
        this.menu.cancelTimers();
        this.menu.dismiss();
        this.menu.menuDismissListener.dismiss();
    }
}
