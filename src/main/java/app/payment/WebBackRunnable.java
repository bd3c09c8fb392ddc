package app.payment;

/**
 * Runnable that navigates back in the WebView history if possible, reloads,
 * and then dismisses and cancels the dialog.
 */
public final class WebBackRunnable implements Runnable {

    public final WebMessageSender owner;

    public WebBackRunnable(WebMessageSender owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.bridge.webView.canGoBack()) {
            owner.bridge.webView.goBack();
            owner.bridge.webView.reload();
            owner.bridge.dialog.dismiss();
            owner.bridge.dialog.cancel();
        } else {
            owner.bridge.webView.reload();
            owner.bridge.dialog.dismiss();
            owner.bridge.dialog.cancel();
        }
    }
}
