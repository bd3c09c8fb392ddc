package floatmenu;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Records the menu and icon widths on the first measured pre-draw pass.
 */
public final class PreDrawWidthListener implements ViewTreeObserver.OnPreDrawListener {
    public final ToolBallView controller;
    public final View view;

    public PreDrawWidthListener(ToolBallView menu, View view) {
        controller = menu;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        // Measure only once, on the first draw pass
        if (controller.menuOffset == 0) {
            controller.menuOffset = view.getMeasuredWidth();
            controller.menuView.setVisibility(View.GONE);
            controller.iconWidth = controller.iconView.getMeasuredWidth();
        }
        // Returning true lets the current frame draw.
        return true;
    }
}
