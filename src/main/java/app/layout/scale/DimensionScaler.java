package app.layout.scale;

/**
 * Scales layout dimensions through DimensionHelper.
 */
public abstract class DimensionScaler {
    /**
     * Fetches the shared DimensionHelper and returns its scaleWidth result unchanged.
     */
    public static int scaleValue(int value)
    {
        return DimensionHelper.getInstance().scaleWidth(value);
    }
}
