/*
 * Sets isLoading, toggles the menu, then calls goKefu("news"), so a later str_gone_data broadcast
 * takes its loading branch.
 */
package floatmenu;

import android.view.View;

public final class NewsClickListener implements View.OnClickListener {
    public final FloatMenuView owner;

    public NewsClickListener(FloatMenuView menu) {
        owner = menu;
    }

    @Override
    public final void onClick(View view) {
        owner.isLoading = true;
        owner.toggleMenu();
        owner.menuClickListener.goKefu("news");
    }
}
