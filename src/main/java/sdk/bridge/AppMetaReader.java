/*
 * Reads values from the app's own manifest meta-data. getInstance creates one shared instance on
 * its first call, using the context passed then. Each getMetaData call fetches the application
 * info again and looks the key up in its meta-data bundle.
 */
package sdk.bridge;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class AppMetaReader {
    public static AppMetaReader instance;
    public final Context context;
    public final PackageManager packageManager;

    public AppMetaReader(Context context) {
        this.context = context;
        packageManager = context.getPackageManager();
    }

    public static AppMetaReader getInstance(Context context) {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating an instance. Contexts passed after the first successful
            // call are ignored.
            synchronized ("TLJHjcWNOAMxYW.VpNmYJZTxP") {
                if (instance == null) instance = new AppMetaReader(context);
            }
        }
        return instance;
    }

    public final String getMetaData(String key) {
        Bundle metaData;
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (Exception e) {
            e.printStackTrace();
            metaData = null;
        }
        // A failed lookup, a missing bundle or a missing key gives an empty string, never null.
        // Non-string meta-data values, such as integers, are returned through toString.
        String value = metaData != null && metaData.containsKey(key) ? metaData.get(key).toString() : "";
        return value;
    }
}
