/*
 * Holds the views of one gift card row: title, description, action button and a horizontal nested
 * list of the bag's items. Each view id is resolved by resource name at runtime through ResUtils.
 * Each card gets its own NestedItemAdapter, which GiftListAdapter fills on every bind.
 */
package app.gift;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import sdk.bridge.ResUtils;

public final class GiftCardViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView descView;
    public final Button actionButton;
    public final NestedItemAdapter innerAdapter;

    /**
     * Field initializers run after super(itemView), so itemView is already set when this reads it.
     * The id lookups in the constructor depend on this context.
     */
    public final Context context = itemView.getContext();

    public GiftCardViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_264_172"));
        descView = (TextView) itemView.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_264_173"));
        RecyclerView rv = (RecyclerView) itemView.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_264_174"));
        actionButton = (Button) itemView.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_264_175"));

        innerAdapter = new NestedItemAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(innerAdapter);
    }
}
