/*
 * Closes the float menu through toggleMenu and then hands the logout on to the menu's click
 * listener.
 */
package floatmenu;

import android.view.View;

public final class LogoutButtonListener implements View.OnClickListener {
    public final FloatMenuView owner;

    public LogoutButtonListener(FloatMenuView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.toggleMenu();
        owner.menuClickListener.logout_();
    }
}
