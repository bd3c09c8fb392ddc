/*
 * Feeds a list of JSON gift records to an Android list view, one row per record. Row layout and
 * view type come from a registry of delegates, and the most recently added delegate serves every
 * row; the constructor registers the first one from the given layout. getView inflates a new row
 * or reuses a recycled one, recovers its ViewHolder, and fills it in one of two ways: a claimed
 * card number with a copy button, or a usage progress bar with a percentage and an action button.
 * Every bound row then gets a title and a content line. Binding casts the adapter to GiftPanel and
 * uses its context and setVisibility, so it only works when the adapter is a GiftPanel.
 */
package app.adapter;

import sdk.bridge.ResUtils;
import sdk.bridge.ResourceIds;

import app.adapter.registry.DelegateRegistry;
import app.gift.CopyCardClickListener;
import app.gift.GiftPanel;
import app.gift.GiftPanelClickListener;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DelegateAdapter extends BaseAdapter {
    /**
     * Context used to inflate rows; the constructor only accepts an Activity.
     */
    public final Context context;
    /**
     * Backing list, stored by reference without copying; each element must be a JSONObject by the
     * time its row is bound.
     */
    public final List data;
    public final DelegateRegistry delegateRegistry;

    public DelegateAdapter(Activity activity, int layoutID, ArrayList arr) {
        this.context = activity;
        this.data = arr;
        this.delegateRegistry = new DelegateRegistry();
        // Registered under key 0, so a newly built adapter reports one view type, and every row
        // gets type 0.
        addDelegate(new ItemDelegate(layoutID));
    }

    public final boolean hasDelegates() {
        return this.delegateRegistry.delegates.size() > 0;
    }

    public final int getCount() {
        return data.size();
    }

    @Override
    public final Object getItem(int position) {
        return data.get(position);
    }

    /**
     * The key is the registry size before insertion, so delegates added only through here get keys
     * 0, 1, 2 and so on, and the last key equals size minus one.
     */
    public final void addDelegate(ItemDelegate delegate) {
        int index = delegateRegistry.delegates.size();
        delegateRegistry.delegates.put(index, delegate);
    }

    public final int getDelegateViewTypeCount() {
        // With two delegates registered this returns 2; with none it falls back to BaseAdapter's
        // single type.
        return hasDelegates() ? this.delegateRegistry.delegates.size() : super.getViewTypeCount();
    }

    public final int getDelegateItemViewType(int position) {
        if (hasDelegates()) {
            data.get(position);
            // The most recently added delegate always handles the item
            int last = delegateRegistry.delegates.size() - 1;
            if (last < 0) {
                throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
            }
            // Returns the key, not the index, and with sequential keys these match. For example,
            // two delegates give type 1 for all rows, which stays below the type count of 2 as
            // ListView requires.
            return delegateRegistry.delegates.keyAt(last);
        } else {
            return super.getItemViewType(position);
        }
    }

    public final View bindItemView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        data.get(position);
        int last = delegateRegistry.delegates.size() - 1;
        if (last < 0) {
            throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
        }
        // Picks the same delegate as getDelegateItemViewType, so the inflated layout always
        // matches the reported view type.
        ItemDelegate delegate = (ItemDelegate) delegateRegistry.delegates.valueAt(last);
        final int layoutId = delegate.layoutId;
        if (view == null) {
            // parent supplies layout params only; attaching the row is left to the list view.
            final View inflatedView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            viewHolder = new ViewHolder(inflatedView);
        } else {
            // A recycled view carries its holder as its tag because the ViewHolder constructor set
            // it there, so the view must have been inflated by this method.
            viewHolder = (ViewHolder) view.getTag();
            viewHolder.getClass();
        }
        Object item = data.get(position);
        // Throws ClassCastException if the adapter is not a GiftPanel or the item is not a
        // JSONObject; neither case is caught.
        GiftPanel panel = (GiftPanel) this;
        JSONObject gift = (JSONObject) item;
        if (!TextUtils.isEmpty(gift.toString())) {
            try {
                // Child views are looked up by resource name once and cached in the holder
                if (gift.getInt("is_get") == 1 && !TextUtils.isEmpty(gift.getString("card_no"))) {
                    // Each branch sets the visibility of both view sets, because a recycled row may
                    // still show the other branch's state.
                    panel.setVisibility(viewHolder, "f_broccoli_layout_266_178", View.VISIBLE);
                    // This claimed branch runs when is_get is 1 and card_no is non-empty. getInt
                    // and getString throw JSONException if either key is missing, which ends
                    // binding early through the catch below.
                    panel.setVisibility(viewHolder, "f_broccoli_layout_266_179", View.VISIBLE);
                    String cardNo = gift.optString("card_no");
                    int cardNoId = ResUtils.getIdByName(panel.context, "id",
                            "f_broccoli_layout_266_179");
                    View cardNoView = viewHolder.views.get(cardNoId);
                    if (cardNoView == null) {
                        cardNoView = viewHolder.itemView.findViewById(cardNoId);
                        viewHolder.views.put(cardNoId, cardNoView);
                    }
                    ((TextView) cardNoView).setText(cardNo);
                    panel.setVisibility(viewHolder, "f_broccoli_layout_266_186", View.VISIBLE);
                    panel.setVisibility(viewHolder, "f_broccoli_layout_266_181", View.GONE);
                    panel.setVisibility(viewHolder, "f_broccoli_layout_266_185", View.GONE);
                    panel.setVisibility(viewHolder, "f_broccoli_layout_266_183", View.GONE);
                    int copyButtonId = ResUtils.getIdByName(panel.context, "id",
                            "f_broccoli_layout_266_186");
                    // A new listener on each bind ties the copy action to this row's current
                    // record, so a reused row never copies an earlier record's card.
                    CopyCardClickListener copyListener = new CopyCardClickListener(panel, gift);
                    View copyButton = viewHolder.views.get(copyButtonId);
                    if (copyButton == null) {
                        copyButton = viewHolder.itemView.findViewById(copyButtonId);
                        viewHolder.views.put(copyButtonId, copyButton);
                    }
                    copyButton.setOnClickListener(copyListener);
                } else {
                    // Both counts must be stored as strings. A missing key throws JSONException,
                    // which is caught. A numeric JSON value throws ClassCastException and a
                    // non-numeric string throws NumberFormatException, and neither is caught.
                    int total = Integer.valueOf((String) gift.get("card_no_total"));
                    int used = Integer.valueOf((String) gift.get("card_no_use"));
                    panel.setVisibility(viewHolder, "f_broccoli_layout_266_181", View.VISIBLE);
                    panel.setVisibility(viewHolder, "f_broccoli_layout_266_185", View.VISIBLE);
                    panel.setVisibility(viewHolder, "f_broccoli_layout_266_183", View.VISIBLE);
                    int progressId = ResUtils.getIdByName(panel.context, "id",
                            "f_broccoli_layout_266_182");
                    // Truncating integer percent: used 3 of total 8 gives 37. A total of 0 gives 0.
                    int progress = total == 0 ? 0 : used * 100 / total;
                    View progressView = viewHolder.views.get(progressId);
                    if (progressView == null) {
                        progressView = viewHolder.itemView.findViewById(progressId);
                        viewHolder.views.put(progressId, progressView);
                    }
                    ((ProgressBar) progressView).setProgress(progress);
                    // With the progress of 37 from the example above, this displays "37%".
                    String percent = progress + "%";
                    int percentId = ResUtils.getIdByName(panel.context, "id",
                            "f_broccoli_layout_266_183");
                    View percentView = viewHolder.views.get(percentId);
                    if (percentView == null) {
                        percentView = viewHolder.itemView.findViewById(percentId);
                        viewHolder.views.put(percentId, percentView);
                    }
                    ((TextView) percentView).setText(percent);
                    panel.setVisibility(viewHolder, "f_broccoli_layout_266_178", View.GONE);
                    panel.setVisibility(viewHolder, "f_broccoli_layout_266_179", View.GONE);
                    panel.setVisibility(viewHolder, "f_broccoli_layout_266_186", View.GONE);
                    int actionButtonId = ResUtils.getIdByName(panel.context, "id",
                            "f_broccoli_layout_266_185");
                    View actionButton = viewHolder.views.get(actionButtonId);
                    if (actionButton == null) {
                        actionButton = viewHolder.itemView.findViewById(actionButtonId);
                        viewHolder.views.put(actionButtonId, actionButton);
                    }
                    // Replacing the listener on every bind keeps the position current when the row
                    // is reused for another index.
                    actionButton.setOnClickListener(new GiftPanelClickListener(panel, position));
                }
                // Hidden after either branch, so any bind that gets this far leaves it gone.
                panel.setVisibility(viewHolder, "f_broccoli_layout_266_184", View.GONE);
                // optString returns an empty string when the key is missing, so the title is
                // cleared rather than left over from a recycled row.
                String title = gift.optString("f_broccoli_layout_301_299");
                int titleId = ResUtils.getIdByName(panel.context, "id", "f_broccoli_layout_266_177");
                View titleView = viewHolder.views.get(titleId);
                if (titleView == null) {
                    titleView = viewHolder.itemView.findViewById(titleId);
                    viewHolder.views.put(titleId, titleView);
                }
                ((TextView) titleView).setText(title);
                // Content is a localized prefix string followed by gift_content; if gift_content
                // is missing, only the prefix is shown.
                String content = panel.context.getString(ResourceIds.getInstance()
                        .getResId("broccoli__string_91", "string")) + gift.optString("gift_content");
                int contentId = ResUtils.getIdByName(panel.context, "id", "f_broccoli_layout_266_180");
                View contentView = viewHolder.views.get(contentId);
                if (contentView == null) {
                    contentView = viewHolder.itemView.findViewById(contentId);
                    viewHolder.views.put(contentId, contentView);
                }
                ((TextView) contentView).setText(content);
            } catch (JSONException e) {
                // The error is only printed. The row is returned with whatever it already held,
                // which may include another record's values from recycling.
                e.printStackTrace();
            }
        }
        return viewHolder.itemView;
    }

    /**
     * Ids follow positions, so they shift when items are inserted or removed.
     */
    public final long getItemId(int position) {
        return position;
    }

    /**
     * This override and the ones below only forward to the delegate-based methods above.
     */
    public final int getItemViewType(int position) {
        return getDelegateItemViewType(position);
    }

    public final View getView(int position, View view, ViewGroup parent) {
        return bindItemView(position, view, parent);
    }

    public final int getViewTypeCount() {
        return getDelegateViewTypeCount();
    }
}
