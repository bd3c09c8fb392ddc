/*
 * Shows the items of one gift bag as a row of cells. setItems copies the JSON objects out of an
 * array and refreshes the list. Each bind reads the count and a nested items JSON string holding a
 * name and an icon, then loads the icon with Glide.
 */
package app.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.bridge.ResUtils;

public final class NestedItemAdapter extends RecyclerView.Adapter {

    public final ArrayList items = new ArrayList();

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ItemViewHolder vh = (ItemViewHolder) holder;
        JSONObject obj = (JSONObject) items.get(pos);
        try {
            // A missing count shows as 0.
            int num = obj.optInt("nums", 0);
            // items holds JSON as a string, so it is parsed a second time. If it is missing or not
            // valid JSON, the bind stops here before any view is set.
            JSONObject its = new JSONObject(obj.getString("items"));
            String name = its.optString("name");
            String icon = its.optString("icon");

            // Concatenation turns the count into text, for example 2 becomes "2".
            vh.numView.setText("" + num);
            vh.nameView.setText(name);
            Glide.with(vh.context).load(icon).into(vh.iconView);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        int layoutId = ResUtils.getIdByName(ctx, "layout", "f_broccoli_layout_263");
        View v = LayoutInflater.from(ctx).inflate(layoutId, parent, false);
        return new ItemViewHolder(v);
    }

    // On any malformed entry the list is left empty.
    public final void setItems(JSONArray array) {
        items.clear();
        try {
            // Entries are copied one by one, so the list is refilled from scratch on each call.
            for (int i = 0; i < array.length(); i++) {
                items.add(array.getJSONObject(i));
            }
        } catch (JSONException e) {
            items.clear();
        } finally {
            // Runs whether or not parsing failed, so the list always redraws.
            notifyDataSetChanged();
        }
    }
}
