/*
 * Handles a tap on the home item: it first calls the panel's toggleMenu, then reports goHome to
 * the panel's menuClickListener, in that order.
 */
package floatmenu;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {

    public final FloatMenuView panel;

    public HomeClickListener(FloatMenuView panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        this.panel.toggleMenu();
        this.panel.menuClickListener.goHome();
    }
}
