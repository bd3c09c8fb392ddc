/*
 * Binds a list of gift bag JSON objects to card rows. For each row it fills the title and
 * description and hands the gamePropSetList array to the row's nested adapter. It sets the action
 * button's text and enabled state by configType. It then attaches an ActionClickListener carrying
 * a small payload and the exStr value. A row missing gamePropSetList or giftBagName is not bound,
 * and the error is only printed.
 */
package app.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.bridge.ResUtils;

public final class GiftListAdapter extends RecyclerView.Adapter {

    /**
     * Filled by other code. onBindViewHolder casts each entry to JSONObject.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Must be a GameGiftFragment before any action button is clicked, because the listener casts
     * it.
     */
    public HostCallback host;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        GiftCardViewHolder vh = (GiftCardViewHolder) holder;
        JSONObject obj = (JSONObject) items.get(pos);
        try {
            // getJSONArray and getString throw when their key is missing. That skips the rest of
            // the bind, so the holder keeps what it showed before.
            JSONArray giftItems = obj.getJSONArray("gamePropSetList");
            String title = obj.getString("giftBagName");
            String desc = obj.optString("giftDesc");
            String extra = obj.optString("exStr");
            // Defaults to -1 when absent, which disables the button for types 1 and 2. Only a
            // count of 0 enables it.
            int todayCount = obj.optInt("isTodayGetCount", -1);
            // A card with no configType is treated as type 1.
            int typeTag = obj.optInt("configType", 1);

            vh.titleView.setText(title);
            vh.descView.setText(desc);
            vh.innerAdapter.setItems(giftItems);

            // Type 3 is always enabled; any other type sets no button text.
            if (typeTag == 1) {
                vh.actionButton.setEnabled(todayCount == 0);
                Context ctx = vh.context;
                vh.actionButton.setText(ctx.getString(ResUtils.getIdByName(ctx, "string", "broccoli__string_96")));
            } else if (typeTag == 2) {
                vh.actionButton.setEnabled(todayCount == 0);
                Context ctx = vh.context;
                vh.actionButton.setText(ctx.getString(ResUtils.getIdByName(ctx, "string", "broccoli__string_97")));
            } else if (typeTag == 3) {
                vh.actionButton.setEnabled(true);
                Context ctx = vh.context;
                vh.actionButton.setText(ctx.getString(ResUtils.getIdByName(ctx, "string", "broccoli__string_98")));
            }

            // Only these three fields go into the payload. The listener adds the role and user
            // fields itself.
            JSONObject payload = new JSONObject();
            try {
                payload.put("configType", typeTag);
                payload.put("giftBagName", title);
                payload.put("items", giftItems);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A new listener is set on every bind and replaces the one from the row's previous
            // position.
            vh.actionButton.setOnClickListener(new ActionClickListener(this, typeTag, payload, vh, extra));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        // The row layout is looked up by name at runtime.
        int layoutId = ResUtils.getIdByName(ctx, "layout", "f_broccoli_layout_264");
        View v = LayoutInflater.from(ctx).inflate(layoutId, parent, false);
        return new GiftCardViewHolder(v);
    }
}
