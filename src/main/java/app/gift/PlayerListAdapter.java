/*
 * List adapter showing online players, one row per PagerOnlineUserBean. Each row shows a 1-based
 * index, role id, role name, a recharge amount with a yuan suffix, and an online time in minutes.
 * Rows are inflated once and their views kept in a PlayerRowViews tag. Later calls reuse that tag
 * when the list passes back a recycled view.
 */
package app.gift;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sysavia.broccoli_real.common.bean.PagerOnlineUserBean;

import java.util.ArrayList;
import java.util.List;

import sdk.bridge.ResUtils;

public final class PlayerListAdapter extends BaseAdapter {

    public final List data;
    public final Context context;
    /**
     * Holds the current row's views only during getView, and each call overwrites it.
     */
    public PlayerRowViews holder;

    public PlayerListAdapter(Activity ctx, ArrayList list) {
        this.context = ctx;
        this.data = list;
    }

    @Override
    public final int getCount() {
        return data.size();
    }

    @Override
    public final Object getItem(int pos) {
        // Returns null for every position, so player data is read only inside getView.
        return null;
    }

    @Override
    public final long getItemId(int pos) {
        return pos;
    }

    @Override
    public final View getView(int pos, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new PlayerRowViews();
            int id = ResUtils.getIdByName(context, "layout", "f_broccoli_layout_247");
            // Inflated without a parent, so layout params on the XML root are not applied.
            convertView = LayoutInflater.from(context).inflate(id, null);

            holder.roleIdView = (TextView) convertView.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_247_26"));
            holder.onlineTimeView = (TextView) convertView.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_247_29"));
            holder.roleNameView = (TextView) convertView.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_247_27"));
            holder.rechargeView = (TextView) convertView.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_247_28"));
            holder.indexView = (TextView) convertView.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_247_25"));

            // The tag lets a recycled view skip the id lookups.
            convertView.setTag(holder);
        } else {
            holder = (PlayerRowViews) convertView.getTag();
        }

        // Each field casts the same entry again; every entry must be a PagerOnlineUserBean.
        holder.roleIdView.setText("" + ((PagerOnlineUserBean) data.get(pos)).getRoleId());
        holder.onlineTimeView.setText(((PagerOnlineUserBean) data.get(pos)).getPlayerOnlineTime() + "分钟");
        holder.roleNameView.setText("" + ((PagerOnlineUserBean) data.get(pos)).getRoleName());
        holder.rechargeView.setText(((PagerOnlineUserBean) data.get(pos)).getPlayerRechargeMoney() + "元");
        // Gone, so the online time is filled in but never shown.
        holder.onlineTimeView.setVisibility(View.GONE);
        // Position 0 shows as 1.
        holder.indexView.setText("" + (pos + 1));

        return convertView;
    }
}
