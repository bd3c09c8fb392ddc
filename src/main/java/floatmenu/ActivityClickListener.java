package floatmenu;

import android.view.View;

/**
 * Activity item: closes the menu, then forwards the click to onAcitivty().
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final FloatMenuView panel;

    public ActivityClickListener(FloatMenuView panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        this.panel.toggleMenu();
        this.panel.menuClickListener.onAcitivty();
    }
}
