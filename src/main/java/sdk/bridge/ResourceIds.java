/*
 * Keeps one shared holder of the app's package name and Resources for looking up style and
 * attribute ids by name. init must run before getInstance, which throws otherwise. The context
 * from the first init call is the one kept.
 */
package sdk.bridge;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceIds {
    public static ResourceIds instance;
    public final String packageName;
    public final Resources resources;

    public ResourceIds(Context context) {
        packageName = context.getPackageName();
        resources = context.getResources();
        getAttrId("border_width1");
        getAttrId("border_color1");
        getAttrId("dividerWidth");
    }

    public static void init(Context context) {
        if (instance == null) {
            synchronized ("TLJHjcWNOAMxYW.borpbbZU") {
                if (instance == null) instance = new ResourceIds(context);
            }
        }
    }

    public final int getStyleId() {
        return getResId("broccoli__style_117", "style");
    }

    /**
     * Returns 0 when no resource with this name and type exists.
     */
    public final int getResId(String name, String type) {
        return resources.getIdentifier(name, type, packageName);
    }

    public final int getAttrId(String name) {
        return getResId(name, "attr");
    }

    public static ResourceIds getInstance() {
        // The message asks for init to be called in the application's onCreate.
        if (instance == null) throw new RuntimeException("需要在application的onCreate方法中调用init方法");
        return instance;
    }
}
