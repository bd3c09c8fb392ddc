/*
 * Adapter for a gift list built on DelegateAdapter. It owns a recharge dialog created from the
 * activity. It offers a visibility helper that caches looked-up views in the holder, and a
 * clipboard copy used by the card click listener.
 */
package app.gift;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.adapter.DelegateAdapter;
import app.adapter.ViewHolder;
import app.payment.RechargeDialog;
import sdk.bridge.ResUtils;

public final class GiftPanel extends DelegateAdapter {

    public final RechargeDialog dialog;

    public GiftPanel(Activity context, int layoutId, ArrayList data) {
        super(context, layoutId, data);
        dialog = new RechargeDialog(context);
    }

    // Looks the view up once and caches it in the holder.
    public final void setVisibility(ViewHolder h, String name, int visibility) {
        int id = ResUtils.getIdByName(context, "id", name);
        View v = h.views.get(id);
        if (v == null) {
            v = h.itemView.findViewById(id);
            h.views.put(id, v);
        }
        // A name with no matching view leaves v null, and this call then throws.
        v.setVisibility(visibility);
    }

    public static void copyToClipboard(Context ctx, String text) {
        ClipboardManager mgr = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        // "card no" is only the clip's label. text is the content that gets pasted.
        ClipData clip = ClipData.newPlainText("card no", text);
        mgr.setPrimaryClip(clip);
    }
}
