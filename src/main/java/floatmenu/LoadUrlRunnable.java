/*
 * Opens a web dialog for a given URL, replacing the dialog held on the host reached through
 * host.owner.host.
 */
package floatmenu;

import android.content.res.Configuration;
import android.util.Log;

import app.payment.SuperUserWebDialog;

public final class LoadUrlRunnable implements Runnable {
    public final ServiceCallbackImpl host;
    public final String index;
    public final String url;

    public LoadUrlRunnable(ServiceCallbackImpl owner, String index, String url) {
        this.host = owner;
        this.index = index;
        this.url = url;
    }

    @Override
    public void run() {
        // A new dialog is built on every run and stored on the host, so any earlier one is no
        // longer referenced there.
        host.owner.host.webDialog = new SuperUserWebDialog(host.owner.host.hostActivity, index, url);
        SuperUserWebDialog webDialog = host.owner.host.webDialog;
        webDialog.initialUrl = url;
        if (webDialog.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            webDialog.url = webDialog.initialUrl;
        } else {
            webDialog.url = webDialog.initialUrl;
        }
        // A null or empty URL skips loading, but the dialog is still shown.
        if (webDialog.url != null && !"".equals(webDialog.url)) {
            webDialog.webView.loadUrl(webDialog.url);
            Log.e("DaKHA", "loadUrl:" + webDialog.url);
        }
        // show is called only when the dialog is not already visible.
        if (!webDialog.dialog.isShowing()) {
            webDialog.dialog.show();
        }
    }
}
