package screenshot;

import com.sysavia.broccoli_real.hkscreenshot.MediaProjectionActivity;

/**
 * Calls startRecordScreen on whatever thread runs this task.
 */
public final class RecordStartTask implements Runnable {
    public final MediaProjectionActivity activity;

    public RecordStartTask(MediaProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startRecordScreen();
    }
}
