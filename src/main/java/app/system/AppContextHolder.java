/*
 * Keeps a context and its package manager, fetched once in the constructor. A static slot can hold
 * one shared instance.
 */
package app.system;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppContextHolder {
    public static AppContextHolder instance;

    public final Context context;
    public final PackageManager packageManager;

    public AppContextHolder(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
    }
}
