/*
 * Dismiss hook for ToolBallView's popup, so the host keeps no reference to a popup that is already
 * dismissed.
 */
package floatmenu;

/** 弹窗关闭回调：重新安排自动隐藏并清空弹窗引用 */
public final class ResetCallback implements PopupDismissCallback {
    public final ToolBallView host;
    public ResetCallback(ToolBallView h) { host = h; }
    @Override public final void dismiss() {
        host.scheduleAutoHide();
        host.menuPopup = null;
    }
}
