package floatmenu;

import android.view.View;

/**
 * Toggles the menu first, then notifies the listener.
 */
public final class MainClickListener implements View.OnClickListener {
    public final FloatMenuView owner;

    public MainClickListener(FloatMenuView menu) {
        owner = menu;
    }

    @Override
    public final void onClick(View view) {
        owner.toggleMenu();
        owner.menuClickListener.onMain();
    }
}
