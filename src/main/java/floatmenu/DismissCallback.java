package floatmenu;

/** The main ball's popup has closed: the edge hide starts again and the popup is forgotten. */
public final class DismissCallback implements PopupDismissCallback {
    public final FloatMenuView host;

    public DismissCallback(FloatMenuView host) {
        this.host = host;
    }

    @Override
    public final void dismiss() {
        host.scheduleEdgeHide();
        host.popupMenu = null;
    }
}
