/*
 * Receives messages on its looper and passes each one whose arg1 is 0 to the web dialog's callJs.
 * The message obj must hold a String; messages with any other arg1 are ignored.
 */
package app.payment;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that forwards encoded messages to the web dialog.
 */
public final class PayMessageHandler extends Handler {

    public final SuperUserWebDialog webDialog;

    public PayMessageHandler(SuperUserWebDialog webDialog) {
        this.webDialog = webDialog;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.arg1 == 0) {
            webDialog.callJs((String) msg.obj);
        }
    }
}
