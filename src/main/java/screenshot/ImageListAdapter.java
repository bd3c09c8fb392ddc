package screenshot;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sysavia.broccoli_real.R;
import com.sysavia.broccoli_real.hkscreenshot.UploadPicStateBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter for screenshot file paths. Each item is sized to half the screen width.
 */
public final class ImageListAdapter extends BaseAdapter {
    public final Context context;
    public final List<String> paths;
    public ImageActionCallback listener;
    /**
     * Indexed like paths, but it may be shorter or empty.
     */
    public List<UploadPicStateBean> picStates = new ArrayList<>();
    public int itemWidth;

    public ImageListAdapter(Activity context, List<String> paths) {
        this.paths = paths;
        this.context = context;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        // Views are looked up once per inflated row and reused later through the view tag.
        if (convertView == null) {
            int layoutId = ScreenCaptureHolder.getResourceId("f_broccoli_layout_262", "layout");
            convertView = LayoutInflater.from(context)
                    .inflate(layoutId, parent, false);
            holder = new ImageViewHolder();

            int imageId = ScreenCaptureHolder.getResourceId("f_broccoli_layout_261_164", "id");
            holder.image = convertView.findViewById(imageId);

            imageId = ScreenCaptureHolder.getResourceId("f_broccoli_layout_261_165", "id");
            holder.selectImage = convertView.findViewById(imageId);

            imageId = ScreenCaptureHolder.getResourceId("f_broccoli_layout_262_166", "id");
            holder.stateLayout = convertView.findViewById(imageId);

            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }

        int screenWidth = -1;
        try {
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Two columns: a 1080 px wide screen gives an itemWidth of 540.
        itemWidth = screenWidth / 2;

        String imagePath = paths.get(position);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image bounds, so no pixel memory is allocated.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(imagePath, options);
        int sourceWidth = options.outWidth;
        int sourceHeight = options.outHeight;
        int targetWidth = itemWidth;
        int targetHeight = sourceHeight;
        // 按显示宽度等比缩放计算高度
        float scaleFactor = (float) (sourceWidth * 1.0 / (targetWidth * 1.0));
        // Keeps the aspect ratio. A 1920x1080 image at width 540 gives a scale of 3.56 and a
        // height of 303.
        targetHeight = (int) (targetHeight * 1.0 / scaleFactor);

        // Glide resizes to the computed size, and RESOURCE caches the resized result on disk.
        Glide.with(context)
                .load(imagePath)
                .placeholder(R.drawable.f_broccoli_drawable_77)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(targetWidth, targetHeight)
                .into(holder.image);

        // Clicks report the position this row was bound to.
        holder.selectImage.setOnClickListener(new ItemSelectListener(this, position));

        // Shown only when a state exists for this position and getPicState() is false, else hidden.
        if (picStates.size() > 0 && picStates.size() - 1 >= position &&
                !picStates.get(position).getPicState()) {
            holder.stateLayout.setVisibility(View.VISIBLE);
        } else {
            holder.stateLayout.setVisibility(View.GONE);
        }

        holder.stateLayout.setOnClickListener(new ItemActionListener(this, position));

        return convertView;
    }
}
