package screenshot;

import com.sysavia.broccoli_real.hkscreenshot.MediaProjectionActivity;

/**
 * Calls startRecordScreen on whatever thread runs this runnable.
 */
public final class RecordStartRunnable implements Runnable {
    public final MediaProjectionActivity activity;

    public RecordStartRunnable(MediaProjectionActivity activity) {
        this.activity = activity;
    }

    // 开始录制
    @Override
    public final void run() {
        activity.startRecordScreen();
    }
}
