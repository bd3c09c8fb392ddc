/*
 * Caches one SharedPreferences wrapper per file name in a static map, each opened in private mode.
 * getInstance stores the context in a static field before the constructor reads it, so that order
 * is required. Writes use apply, so they are saved asynchronously.
 */
package sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public final class SpUtils {
    public static Context appContext;
    public static final HashMap<String, SpUtils> instances = new HashMap<>();
    public final SharedPreferences preferences;

    public SpUtils(String name) {
        preferences = appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance(Context context, String name) {
        // Every call overwrites appContext, but an instance already in the cache keeps the
        // preferences it was created with.
        appContext = context;
        boolean blank = true;
        // A name that is empty or all whitespace counts as blank, so "  " maps to the file
        // spUtils. A null name throws here.
        for (int i = 0; i < name.length(); i++) {
            if (!Character.isWhitespace(name.charAt(i))) {
                blank = false;
                break;
            }
        }
        if (blank) name = "spUtils";
        SpUtils instance = instances.get(name);
        if (instance == null) {
            instance = new SpUtils(name);
            instances.put(name, instance);
        }
        return instance;
    }

    /**
     * Stores true under the key firsttips.
     */
    public final void markFirstTipsShown() {
        preferences.edit().putBoolean("firsttips", true).apply();
    }

    public final void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
