/*
 * Closes the owning OnlinePlayerDialog's dialog on any click on the view it is attached to.
 */
package app.payment;

import android.view.View;

/**
 * Click listener that dismisses the OnlinePlayerDialog.
 */
public final class DismissClickListener implements View.OnClickListener {

    public final OnlinePlayerDialog panel;

    public DismissClickListener(OnlinePlayerDialog panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.dialog.dismiss();
    }
}
