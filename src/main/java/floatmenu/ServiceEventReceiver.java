/*
 * Routes four broadcast actions to the floating menu view. Logout closes the menu and forwards to
 * logout_. User data stores the ids and binds the socket service once. The gone and reply actions
 * either end the loading state or clear the service message bubble. Each branch first checks that
 * the action is non-null, and any other action is ignored.
 */
package floatmenu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.sysavia.broccoli_real.service.WebSocketService;

/** 服务事件广播：登出、用户数据、数据隐藏、消息回复 */
public final class ServiceEventReceiver extends BroadcastReceiver {
    public final FloatMenuView host;
    public ServiceEventReceiver(FloatMenuView h) { host = h; }

    @Override public final void onReceive(Context ctx, Intent intent) {
        // Toggles the menu before handing logout to the host's callback.
        if (intent.getAction() != null && intent.getAction().equals("str_logout_access")) {
            host.toggleMenu();
            Log.e("Api","cesssss");
            host.menuClickListener.logout_();
        } else if (intent.getAction() != null && intent.getAction().equals("str_user_data")) {
            // serviceBound acts as a guard. Only the first str_user_data binds the service, and
            // later ones are dropped while the flag stays true.
            if (!host.serviceBound) {
                host.serviceBound = true;
                // The extras are cached on the host and then copied into the bind intent.
                host.uid = intent.getStringExtra("uid");
                host.userId = intent.getStringExtra("user_id");
                host.gameId = intent.getStringExtra("game_id");
                host.serviceId = intent.getStringExtra("service_id");
                // A missing command_id becomes 0, and missing string extras are stored as null.
                host.commandId = intent.getIntExtra("command_id", 0);
                // 绑定 WebSocketService 并传递用户数据
                Intent serviceIntent = new Intent(host.getContext(), WebSocketService.class);
                serviceIntent.putExtra("uid", host.uid);
                serviceIntent.putExtra("user_id", host.userId);
                serviceIntent.putExtra("service_id", host.serviceId);
                serviceIntent.putExtra("game_id", host.gameId);
                serviceIntent.putExtra("command_id", host.commandId);
                // BIND_AUTO_CREATE creates the service if it is not running, and the bind uses the
                // host view's context and serviceConnection.
                host.getContext().bindService(serviceIntent, host.serviceConnection, Context.BIND_AUTO_CREATE);
            }
        } else if (intent.getAction() != null && intent.getAction().equals("str_gone_data")) {
            // While loading, this cancels the pending 10002 message and ends loading. Otherwise it
            // clears serviceMsg and hides the text and panel.
            if (host.isLoading) {
                host.unreadLayout.setVisibility(View.GONE);
                // Removing the pending 10002 messages means their handling no longer runs.
                host.messageHandler.removeMessages(10002);
                host.isLoading = false;
            } else {
                host.serviceMsg = "";
                host.bubbleText.setVisibility(View.GONE);
                host.bubblePanel.setVisibility(View.GONE);
            }
        } else if (intent.getAction() != null && intent.getAction().equals("str_message_reply_data")) {
            // Runs the same teardown as the loading branch of str_gone_data, but whatever the
            // value of isLoading.
            Log.i("Api","消息");
            host.unreadLayout.setVisibility(View.GONE);
            host.messageHandler.removeMessages(10002);
            host.isLoading = false;
        }
    }
}
