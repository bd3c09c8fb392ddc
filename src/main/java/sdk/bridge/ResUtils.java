/*
 * Looks up resource ids by name and type in the app's own package, logging under Constant.tagError
 * when no match is found.
 */
package sdk.bridge;

import android.content.Context;
import android.util.Log;

import com.sysavia.broccoli_real.superutil.Constant;

import java.util.HashMap;

public abstract class ResUtils {
    private static final HashMap<String, Integer> idCache = new HashMap<>();

    public static int getIdByName(Context context, String className, String name) {
        String packageName = context.getPackageName();
        // getIdentifier returns 0 when nothing matches. That 0 is returned unchanged, so callers
        // such as CenterToast receive an invalid id.
        int resId = context.getResources().getIdentifier(name, className, packageName);
        if (resId == 0) {
            Log.e(Constant.tagError, "getIdByName err=>  name  " + name + "  className  " + className);
        }
        return resId;
    }
}
