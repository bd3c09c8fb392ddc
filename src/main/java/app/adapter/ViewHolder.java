/*
 * Caches a row's root view and its looked-up children, and stores itself as the root's tag so
 * recycled rows can recover it.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.View;

public final class ViewHolder {
    public final View itemView;
    public final SparseArray<View> views;

    public ViewHolder(View view) {
        this.itemView = view;
        this.views = new SparseArray<>();
        view.setTag(this);
    }
}
