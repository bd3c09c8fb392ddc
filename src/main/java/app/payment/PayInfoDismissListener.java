/*
 * Close-button handler for PayInfoDialog. It dismisses the dialog, destroys its WebView, then
 * calls the host's closeListener when one was given.
 */
package app.payment;

import android.view.View;

public final class PayInfoDismissListener implements View.OnClickListener {
    public final PayInfoDialog host;

    public PayInfoDismissListener(PayInfoDialog host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        host.dialog.dismiss();
        host.webView.destroy();
        if (host.closeListener != null) {
            host.closeListener.onClick(v);
        }
    }
}
