/*
 * Scales a pixel value by height through the shared DimensionHelper instance.
 */
package app.layout.scale;

public abstract class DimensionFacade {

    public static int toDimension(int i) {
        return DimensionHelper.getInstance().scaleHeight(i);
    }
}
