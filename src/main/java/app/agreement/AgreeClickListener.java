/*
 * Handles the agree button. When both checkbox flags on the dialog are true, it dismisses the
 * dialog and then reports true to the callback. When either flag is false, it shows a toast and
 * the dialog stays open. With no callback set, clicks do nothing.
 */
package app.agreement;

import android.view.View;
import android.widget.Toast;

public final class AgreeClickListener implements View.OnClickListener
{
    public final AgreementDialog dialog;

    public AgreeClickListener(AgreementDialog agreementDialog)
    {
        this.dialog = agreementDialog;
    }

    @Override
    public final void onClick(View paramView)
    {
        if (this.dialog.callback != null) {
            if (dialog.privacyChecked && dialog.agreementChecked) {
                dialog.dismiss();
                dialog.callback.onPrivacyResult(true);
                return;
            } else {
                Toast.makeText(dialog.context, "not read", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
