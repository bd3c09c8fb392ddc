package app.layout.scale;

/**
 * Scales layout dimensions through DimensionHelper.
 */
public abstract class DimensionScaler {
    /**
     * Fetches the shared DimensionHelper and returns its toPx result unchanged.
     */
    public static int scaleValue(int encodedDimension)
    {
        DimensionHelper scaler = DimensionHelper.getInstance();
        return scaler.toPx(encodedDimension);
    }
}
