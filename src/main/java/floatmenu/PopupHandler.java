/*
 * Runs the popup's close path for any message: timers stopped, window removed, then the dismiss
 * listener told. setMenuDismiss must have been called before a message arrives.
 */
package floatmenu;

import android.os.Handler;
import android.os.Message;

public final class PopupHandler extends Handler {
    public final FloatingPopupView owner;
    public PopupHandler(FloatingPopupView owner) {
        this.owner = owner;
    }
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        owner.cancelTimers();
        owner.dismiss();
        owner.menuDismissListener.dismiss();
    }
}
