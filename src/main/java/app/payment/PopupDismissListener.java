/*
 * Close-button handler for PopupDialog that dismisses the dialog first, then passes the same click
 * on to the confirm listener when one was supplied.
 */
package app.payment;

import android.view.View;

public final class PopupDismissListener implements View.OnClickListener {
    public final PopupDialog popup;

    public PopupDismissListener(PopupDialog popupDialog) {
        this.popup = popupDialog;
    }

    @Override
    public void onClick(View v) {
        this.popup.dialog.dismiss();
        if (this.popup.confirmListener != null) {
            this.popup.confirmListener.onClick(v);
        }
    }
}
