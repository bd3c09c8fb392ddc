/*
 * Copies the agreement checkbox's state into the dialog's agreementChecked flag on each change.
 * The agree button reads that flag, and the agreement header click uses it to pick the next state.
 */
package app.agreement;

import android.widget.CompoundButton;

public final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AgreementDialog dialog;

    public AgreementCheckListener(AgreementDialog agreementDialog) {
        dialog = agreementDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            this.dialog.agreementChecked = true;
        } else {
            this.dialog.agreementChecked = false;
        }
    }
}
