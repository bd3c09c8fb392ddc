/*
 * Lets a click on the agreement header text toggle its checkbox, choosing the new state from the
 * dialog's agreementChecked flag. The checkbox's own change listener then updates that flag.
 */
package app.agreement;

import android.view.View;
import android.widget.CheckBox;

public final class AgreementToggleListener implements View.OnClickListener {
    public final AgreementDialog dialog;
    public final CheckBox checkBox;

    public AgreementToggleListener(AgreementDialog agreementDialog, CheckBox checkBox) {
        dialog = agreementDialog;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        if (!dialog.agreementChecked) checkBox.setChecked(true);
        else checkBox.setChecked(false);
    }
}
