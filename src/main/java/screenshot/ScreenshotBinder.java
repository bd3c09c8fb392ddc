package screenshot;

import android.os.Binder;

import com.sysavia.broccoli_real.hkscreenshot.ScreenshotService;

/**
 * Lets a bound client reach the ScreenshotService object directly.
 */
public final class ScreenshotBinder extends Binder {
    public final ScreenshotService service;

    public ScreenshotBinder(ScreenshotService service) {
        super();
        this.service = service;
    }
}
