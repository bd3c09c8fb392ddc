package floatmenu;

import android.view.View;

public final class ImgmClickListener implements View.OnClickListener {

    public final FloatMenuView panel;

    public ImgmClickListener(FloatMenuView panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        // Toggles the menu first, then forwards the click to onIMGM().
        this.panel.toggleMenu();
        this.panel.menuClickListener.onIMGM();
    }
}
