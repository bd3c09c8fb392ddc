package com.quaberio.quaberio_real.base;

import android.app.Activity;
import android.util.Log;

import com.quaberio.quaberio_real.constant.FunctionType;

/**
 * The GM store module's entry point.
 */
public final class GMHelper {
    private static GMHelper instance;
    private Activity activity;

    public static void init(Activity activity) {
        geApi().activity = activity;
    }

    public static synchronized GMHelper geApi() {
        if (instance == null) {
            instance = new GMHelper();
        }
        return instance;
    }

    public void openGMStore(FunctionType type, Activity activity, IGmTopupListen listen) {
        Log.i("GMHelper", "openGMStore " + type);
    }
}
