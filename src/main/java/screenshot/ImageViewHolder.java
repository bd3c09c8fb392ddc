package screenshot;

import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Caches one row's views so they are found only once per inflated row.
 */
public final class ImageViewHolder {
    public ImageView image;
    public ImageView selectImage;
    public LinearLayout stateLayout;
}
