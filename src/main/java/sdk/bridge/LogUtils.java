/*
 * Writes error logs only when SuperHelper reports debug mode. The flag is read once, when the
 * class is first loaded, so later changes to debug mode have no effect.
 */
package sdk.bridge;

import android.util.Log;

import com.sysavia.broccoli_real.presenter.SuperHelper;

public abstract class LogUtils {
    public static final boolean DEBUG = SuperHelper.isDeBug();

    public static void logError(String className, String msg) {
        if (DEBUG) Log.e(className, msg);
    }
}
