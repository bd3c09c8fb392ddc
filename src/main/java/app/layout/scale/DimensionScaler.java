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
        DimensionHelper scaler = DimensionHelper.getInstance();
        return scaler.scaleWidth(value);
    }
}
