package app.payment;

import android.view.View;

/**
 * Click handler that dismisses the {@link ServiceListDialog} dialog
 * and forwards the click to the popup's listener, if one is set.
 */
public final class DialogDismissListener implements View.OnClickListener {

    public final ServiceListDialog popup;

    public DialogDismissListener(ServiceListDialog popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dialog.dismiss();
        View.OnClickListener listener = popup.clickListener;
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
