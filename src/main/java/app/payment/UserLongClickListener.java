/*
 * On a long press in the OnlinePlayerDialog list, takes the entry at the pressed position and
 * passes its role ID, along with the API's activity, to ClipboardUtils.copyToClipboard.
 */
package app.payment;

import android.view.View;
import android.widget.AdapterView;

import com.sysavia.broccoli_real.common.bean.PagerOnlineUserBean;
import com.sysavia.broccoli_real.presenter.SuperHelper;

import sdk.bridge.ClipboardUtils;

/**
 * Long-click listener that passes the selected user's role ID to {@link ClipboardUtils}.
 */
public final class UserLongClickListener implements AdapterView.OnItemLongClickListener {

    public final OnlinePlayerDialog panel;

    public UserLongClickListener(OnlinePlayerDialog panel) {
        this.panel = panel;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The list entry must be a PagerOnlineUserBean, or the cast throws.
        ClipboardUtils.copyToClipboard(
                SuperHelper.geApi().getActivity(),
                ((PagerOnlineUserBean) panel.list.get(position)).getRoleId());
        // Returning false leaves the long press unconsumed, so the list's default long-press
        // handling can still run.
        return false;
    }
}
