package floatmenu;

import android.view.View;

/** 消息栏点击 → 切换菜单 + goKefu("news") */
public final class NewsClickListener implements View.OnClickListener {
    public final FloatMenuView2 host;
    public NewsClickListener(FloatMenuView2 h) { host = h; }
    @Override public final void onClick(View v) {
        // Toggles the menu, then opens goKefu on the news page.
        host.toggleMenu();
        host.menuClickListener.goKefu("news");
    }
}
