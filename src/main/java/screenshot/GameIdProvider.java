package screenshot;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

// 获取游戏ID
public final class GameIdProvider {
    public final Context context;
    public final PackageManager packageManager;
    public static GameIdProvider instance;

    public GameIdProvider(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    // 获取游戏ID
    public final String getGameId() {
        // Returns "" when the lookup fails or the meta-data is missing or lacks Super_Game_ID.
        Bundle bundle = null;
        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            bundle = appInfo.metaData;
        } catch (Exception ignored) {
        }
        if (bundle != null && bundle.containsKey("Super_Game_ID")) {
            // toString lets numeric meta-data values come back as text as well.
            return bundle.get("Super_Game_ID").toString();
        }
        return "";
    }

    // 获取单例
    public static GameIdProvider getInstance(Context context) {
        // Created lazily with a double check. The context from the first call is kept for all
        // later calls.
        if (instance == null) {
            synchronized ("SuCei.tFQNavvPUQ") {
                if (instance == null) {
                    instance = new GameIdProvider(context);
                }
            }
        }
        return instance;
    }
}
