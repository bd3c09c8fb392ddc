package screenshot;

import com.sysavia.broccoli_real.hkscreenshot.MediaProjectionActivity;

// 活动持有者
public final class ActivityHolder {
    /**
     * Holds the activity reference and nothing else.
     */
    public final MediaProjectionActivity activity;

    public ActivityHolder(MediaProjectionActivity activity) {
        this.activity = activity;
    }
}
