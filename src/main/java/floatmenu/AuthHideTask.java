/*
 * Timer task that posts empty message 4 to the host's uiHandler on each run.
 */
package floatmenu;

import java.util.TimerTask;

/** 发送消息 TimerTask(4) */
public final class AuthHideTask extends TimerTask {
    public final FloatMenuView host;
    public AuthHideTask(FloatMenuView h) { host = h; }
    @Override public final void run() { host.uiHandler.sendEmptyMessage(4); }
}
