package screenshot;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.sysavia.broccoli_real.hkscreenshot.MediaProjectionActivity;

/**
 * Connects the recording service to the activity and starts a capture once the connection is made.
 */
public final class ScreenshotServiceConnection implements ServiceConnection {
    public final MediaProjectionActivity activity;

    // 构造函数
    public ScreenshotServiceConnection(MediaProjectionActivity activity) {
        this.activity = activity;
    }

    // 服务连接成功后的回调
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Other binder types are ignored. The service is stored before captures() runs, then
        // message 1 goes to mHandker after 4000 ms.
        if (iBinder instanceof ScreenshotBinder) {
            // 从Binder中取出服务对象
            activity.mScreenShortService = ((ScreenshotBinder) iBinder).service;
            // 启动截屏
            activity.captures();
            // 延时发送消息
            activity.mHandker.sendEmptyMessageDelayed(1, 4000L);
        }
    }

    // 服务断开连接后的回调
    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
