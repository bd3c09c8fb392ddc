// Stand-in for the image previewer cc.shinichi.library.ImagePreview (a library that no registry
// here serves), written from the screenshot dialogs' calls: getInstance, setContext, setIndex,
// setImageList, start. start() shows the chosen picture full screen; a tap closes it.
package cc.shinichi.library;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ImagePreview {
    private static ImagePreview instance;
    private Activity context;
    private int index;
    private List<String> imageList = new ArrayList<>();

    public static synchronized ImagePreview getInstance() {
        if (instance == null) {
            instance = new ImagePreview();
        }
        return instance;
    }

    public ImagePreview setContext(Activity context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    /** The picture at index, over the context's window. */
    public void start() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(BitmapFactory.decodeFile(imageList.get(index)));
        image.setContentDescription(imageList.get(index));
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image);
        dialog.show();
    }
}
