/*
 * Copies the privacy checkbox's state into the dialog's privacyChecked flag on every change. The
 * agree button requires that flag, and the privacy header click reads it to choose the toggle
 * direction.
 */
package app.agreement;

import android.widget.CompoundButton;

public final class PrivacyCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AgreementDialog dialog;

    public PrivacyCheckListener(AgreementDialog agreementDialog) {
        dialog = agreementDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            this.dialog.privacyChecked = true;
        } else {
            this.dialog.privacyChecked = false;
        }
    }
}
