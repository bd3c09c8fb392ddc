package app.payment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.layout.scale.DimensionHelper;
import app.layout.scale.LayoutScaler;

/**
 * Fits a dialog's views to the screen: each size, margin, padding and text size below the root
 * is scaled from the layouts' design to the screen measured last (app.layout.scale).
 */
public final class ViewBinder {
    private static ViewBinder instance;

    public static synchronized ViewBinder getInstance() {
        if (instance == null) {
            instance = new ViewBinder();
        }
        return instance;
    }

    /** The binder, after measuring the screen that context shows on. */
    public static ViewBinder getInstance(Context context) {
        init(context);
        return getInstance();
    }

    public static void init(Context context) {
        DimensionHelper.getInstance().init(context);
    }

    public static ViewBinder adapt(Activity activity) {
        return getInstance(activity);
    }

    public static void adapt(View root) {
        getInstance().bind(root);
    }

    public static void scale(View root) {
        getInstance().bind(root);
    }

    public void bind(View root) {
        LayoutScaler.scaleChildren(root);
    }
}
