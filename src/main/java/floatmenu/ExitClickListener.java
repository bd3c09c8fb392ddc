/*
 * Exit button handler that toggles the menu first, then reports the exit through the host's
 * menuClickListener.
 */
package floatmenu;

import android.view.View;

/** 退出按钮 */
public final class ExitClickListener implements View.OnClickListener {
    public final FloatMenuView host;
    public ExitClickListener(FloatMenuView h) { host = h; }
    @Override public final void onClick(View v) {
        host.toggleMenu();
        host.menuClickListener.onExit();
    }
}
