package app.layout.scale;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The screen against the design the SDK's layouts are drawn for (360 x 640 dp, turned with the
 * screen): horizontal values scale by the width's share, vertical ones by the height's.
 */
public final class DimensionHelper {
    public static final float DESIGN_SHORT_DP = 360f;
    public static final float DESIGN_LONG_DP = 640f;
    private static DimensionHelper instance;
    /** The live metrics of the screen measured (they follow its rotation). */
    private DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

    public static synchronized DimensionHelper getInstance() {
        if (instance == null) {
            instance = new DimensionHelper();
        }
        return instance;
    }

    /** Measures the screen that context shows on. */
    public void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    /** A horizontal size in px, scaled to the screen's width. */
    public int scaleWidth(int value) {
        boolean landscape = metrics.widthPixels > metrics.heightPixels;
        return Math.round(value * metrics.widthPixels / (metrics.density * (landscape ? DESIGN_LONG_DP : DESIGN_SHORT_DP)));
    }

    /** A vertical size in px, scaled to the screen's height. */
    public int scaleHeight(int value) {
        boolean landscape = metrics.widthPixels > metrics.heightPixels;
        return Math.round(value * metrics.heightPixels / (metrics.density * (landscape ? DESIGN_SHORT_DP : DESIGN_LONG_DP)));
    }

    public static int scale(int value) {
        return getInstance().scaleHeight(value);
    }
}
