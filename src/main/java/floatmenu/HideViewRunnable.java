package floatmenu;

import android.view.View;

/**
 * Hides the icon with INVISIBLE, so it keeps its layout space.
 */
public final class HideViewRunnable implements Runnable {
    public final ToolBallView owner;

    public HideViewRunnable(ToolBallView menu) {
        owner = menu;
    }

    @Override
    public final void run() {
        owner.iconView.setVisibility(View.INVISIBLE);
    }
}
