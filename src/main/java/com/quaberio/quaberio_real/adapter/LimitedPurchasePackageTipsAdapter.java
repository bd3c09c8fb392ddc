/*
 * Feeds a list view with one row per GiftBean, showing its icon, amount and name. The layout and
 * view ids are looked up by name at runtime through ResUtils. Views are cached in a ViewHolder
 * stored as the row's tag, so recycled rows skip inflation and lookups. getItem returns null and
 * getItemId returns 0 for every position, so beans can't be read back through the adapter.
 */
package com.quaberio.quaberio_real.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysavia.broccoli_real.basics.base.ImageFactory;
import com.quaberio.quaberio_real.bean.ne.GiftBean;
import sdk.bridge.ResUtils;
import app.payment.ViewBinder;

import java.util.List;

public class LimitedPurchasePackageTipsAdapter extends BaseAdapter {

    private Context          context;
    /**
     * The caller's list is kept as given, not copied, and getCount reads its size on each call, so
     * later changes to it show after the view is refreshed.
     */
    private List<GiftBean> list;

    public LimitedPurchasePackageTipsAdapter(Context mContext, List<GiftBean> mList) {
        list = mList;
        context = mContext;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null, so a click handler can't get the bean through getItem and must index the
        // list itself.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(
                            ResUtils.getIdByName(context, "layout", "f_quaberio_layout_46"),
                            parent, false);
            // Runs only when a row is freshly inflated, never for recycled rows.
            ViewBinder.getInstance().bind(convertView);
           viewHolder = new ViewHolder();
            viewHolder.bg = convertView.findViewById(
                    ResUtils.getIdByName(context, "id", "xslb_item_porp_bg"));
            viewHolder.icon = convertView.findViewById(
                    ResUtils.getIdByName(context, "id", "xslb_item_porp_icon"));
            viewHolder.num = convertView.findViewById(
                    ResUtils.getIdByName(context, "id", "xslb_item_porp_num"));
            viewHolder.name =
                    convertView.findViewById(
                            ResUtils.getIdByName(context, "id", "xslb_item_porp_name"));
            // Storing the holder here lets the else branch below recover the cached views without
            // calling findViewById again.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GiftBean bean = list.get(position);
        // Runs on every bind, recycled rows included, so the background view stays disabled
        // whatever state it had before.
        viewHolder.bg.setEnabled(false);
        ImageFactory.loadImageView(context,bean.getIcon(), viewHolder.icon);
        // Appending "" turns the amount into a CharSequence, so setText shows the value itself.
        viewHolder.num.setText(bean.getAmount() + "");
        viewHolder.name.setText(bean.getName());
        return convertView;
    }

    /**
     * Caches the four row views for one inflated row; its fields are filled once, on inflation.
     */
    public final class ViewHolder {
        public TextView    bg;
        public ImageView   icon;
        public TextView    num;
        public TextView name;
    }
}
