/*
 * Shows or hides the tool ball's icon for two broadcast actions. It hides with INVISIBLE, so the
 * icon keeps its layout space, and it ignores any other action.
 */
package floatmenu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/** 通信广播（str_user_data_screen_vis / str_gone_data_screen_gone） */
public final class UserDataVisibilityReceiver extends BroadcastReceiver {
    public final ToolBallView host;
    public UserDataVisibilityReceiver(ToolBallView h) { host = h; }

    @Override public final void onReceive(Context ctx, Intent intent) {
        // A null action fails both checks and leaves the icon unchanged.
        if (intent.getAction() != null && intent.getAction().equals("str_user_data_screen_vis")) {
            // 显示气泡
            host.iconView.setVisibility(View.VISIBLE);
        } else if (intent.getAction() != null && intent.getAction().equals("str_gone_data_screen_gone")) {
            // 隐藏气泡
            host.iconView.setVisibility(View.INVISIBLE);
        }
    }
}
