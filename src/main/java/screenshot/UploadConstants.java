package screenshot;

import com.sysavia.broccoli_real.hkscreenshot.MediaProjectionActivity;

/**
 * Static accessors for the two upload constants kept on MediaProjectionActivity.
 */
public final class UploadConstants {
     /**
     * 获取截图上传信息常量。
     *
     * @return MediaProjectionActivity.UPLOAD_SCREENSHOT_INFO
     */
    public static String getUploadInfoAction() {
        return MediaProjectionActivity.UPLOAD_SCREENSHOT_INFO;
    }

    /**
     * Returns the UPLOAD_SCREENSHOT constant.
     */
    public static String getUploadAction() {
        return MediaProjectionActivity.UPLOAD_SCREENSHOT;
    }
}
