/*
 * Keeps the five text views of a player row, stored as the row view's tag so they can be reused.
 */
package app.gift;

import android.widget.TextView;

public final class PlayerRowViews {
    public TextView indexView;
    public TextView roleIdView;
    public TextView onlineTimeView;
    public TextView roleNameView;
    public TextView rechargeView;
}
