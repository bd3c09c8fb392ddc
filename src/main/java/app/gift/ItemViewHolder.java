/*
 * Holds one gift item cell's icon, count and name views, resolving each id by resource name
 * through ResUtils. NestedItemAdapter creates and fills these holders.
 */
package app.gift;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import sdk.bridge.ResUtils;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final ImageView iconView;
    public final TextView numView;
    public final TextView nameView;

    /**
     * Initialized after super(itemView), so the constructor's id lookups have a context.
     */
    public final Context context = itemView.getContext();

    public ItemViewHolder(View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_263_171"));
        numView = (TextView) itemView.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_263_170"));
        iconView = (ImageView) itemView.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_263_169"));
    }
}
