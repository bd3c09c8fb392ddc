/*
 * Unlike the menu view's news handler, this one sets no loading flag; it only toggles the menu and
 * delegates to the callback.
 */
package floatmenu;

import android.view.View;

/** 消息栏点击 → 切换菜单 + goKefu("news") */
public final class ToolNewsClickListener implements View.OnClickListener {
    public final ToolBallView host;
    public ToolNewsClickListener(ToolBallView h) { host = h; }
    @Override public final void onClick(View v) {
        host.toggleMenu();
        host.menuClickListener.goKefu("news");
    }
}
