package floatmenu;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.sysavia.broccoli_real.service.WebSocketService;

/**
 * The main ball's binding to the push service (ServiceEventReceiver binds it on str_user_data):
 * once bound, the service hands each push to the ball through a ServiceCallbackImpl.
 */
public final class WebSocketServiceConnection implements ServiceConnection {
    public final FloatMenuView host;

    public WebSocketServiceConnection(FloatMenuView host) {
        this.host = host;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        ((WebSocketService.LocalBinder) binder).setCallBack(new ServiceCallbackImpl(this));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
