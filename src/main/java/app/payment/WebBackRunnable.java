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
        if (owner.webDialog.webView.canGoBack()) {
            owner.webDialog.webView.goBack();
            owner.webDialog.webView.reload();
            owner.webDialog.dialog.dismiss();
            owner.webDialog.dialog.cancel();
        } else {
            owner.webDialog.webView.reload();
            owner.webDialog.dialog.dismiss();
            owner.webDialog.dialog.cancel();
        }
    }
}
