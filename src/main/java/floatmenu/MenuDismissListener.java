package floatmenu;

/**
 * Called when the popup closes: re-arms auto-hide and forgets the popup.
 */
public final class MenuDismissListener implements PopupDismissCallback {
    public final FloatBallView owner;

    public MenuDismissListener(FloatBallView ball) {
        owner = ball;
    }

    @Override
    public final void dismiss() {
        owner.scheduleAutoHide();
        // Nulling the popup keeps CleanupRunnable from dismissing it a second time.
        owner.menuPopup = null;
    }
}
