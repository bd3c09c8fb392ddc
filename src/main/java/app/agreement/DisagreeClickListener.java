/*
 * Handles the disagree button. When a callback is set, it dismisses the dialog and then reports
 * false, whatever the checkbox states are. With no callback, clicks do nothing.
 */
package app.agreement;

import android.view.View;

public final class DisagreeClickListener
        implements View.OnClickListener
{
    public final AgreementDialog dialog;

    public DisagreeClickListener(AgreementDialog agreementDialog)
    {
        this.dialog = agreementDialog;
    }

    @Override
    public final void onClick(View paramView)
    {
        if (this.dialog.callback != null)
        {
            this.dialog.dismiss();
            this.dialog.callback.onPrivacyResult(false);
        }
    }
}
