package app.payment;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that forwards encoded messages to the web dialog.
 */
public final class PayMessageHandler extends Handler {

    public final SuperUserWebDialog bridge;

    public PayMessageHandler(SuperUserWebDialog bridge) {
        this.bridge = bridge;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.arg1 == 0) {
            bridge.callJs((String) msg.obj);
        }
    }
}
