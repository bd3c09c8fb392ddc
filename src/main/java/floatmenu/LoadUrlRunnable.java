package floatmenu;

import android.content.res.Configuration;
import android.util.Log;

import app.payment.SuperUserWebDialog;

public final class LoadUrlRunnable implements Runnable {
    public final ServiceCallbackImpl host;
    public final String baseUrl;
    public final String pageUrl;

    public LoadUrlRunnable(ServiceCallbackImpl owner, String baseUrl, String pageUrl) {
        this.host = owner;
        this.baseUrl = baseUrl;
        this.pageUrl = pageUrl;
    }

    @Override
    public void run() {
        // Every run builds a new MenuItem and replaces the one stored on the owner, so state from
        // the previous item is not reused.
        host.owner.host.menuItem = new SuperUserWebDialog(host.owner.host.hostActivity, baseUrl, pageUrl);
        SuperUserWebDialog menuItem = host.owner.host.menuItem;
        menuItem.initialUrl = pageUrl;
        if (menuItem.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            menuItem.url = menuItem.initialUrl;
        } else {
            menuItem.url = menuItem.initialUrl;
        }
        if (menuItem.url != null && !"".equals(menuItem.url)) {
            menuItem.webView.loadUrl(menuItem.url);
            Log.e("DaKHA", "loadUrl:" + menuItem.url);
        }
        // The dialog is shown only if it is not already showing. A repeated load then just reloads
        // the web view.
        if (!menuItem.dialog.isShowing()) {
            menuItem.dialog.show();
        }
    }
}
