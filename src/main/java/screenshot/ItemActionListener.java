package screenshot;

import android.view.View;

/**
 * Reports a click on the state layout for the row position captured at bind time.
 */
public final class ItemActionListener implements View.OnClickListener {

    public final ImageListAdapter adapter;
    public final int position;

    public ItemActionListener(ImageListAdapter imageListAdapter, int position) {
        this.adapter = imageListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one set later still applies; a null listener
        // ignores the click.
        ImageActionCallback imageActionCallback = this.adapter.listener;
        if (imageActionCallback != null) {
            imageActionCallback.onStateClick(this.position);
        }
    }

}
