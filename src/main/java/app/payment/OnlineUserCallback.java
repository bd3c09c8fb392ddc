/*
 * Handles the HTTP reply that fills an OnlinePlayerDialog with the users currently online. On a
 * JSON reply whose code is 200, it parses an OnlineUserParentBean, replaces the dialog's list
 * contents, refreshes the adapter and sets the title to the user count. An empty or null data set
 * shows a toast instead. Request errors are only logged, and exceptions thrown while handling the
 * reply are swallowed.
 */
package app.payment;

import android.util.Log;
import android.widget.Toast;

import com.sysavia.broccoli_real.basics.base.HttpFactory;
import com.sysavia.broccoli_real.basics.base.JsonFactory;
import com.sysavia.broccoli_real.common.bean.OnlineUserParentBean;
import com.sysavia.broccoli_real.presenter.SuperHelper;

import okhttp3.Request;

import org.json.JSONObject;

public final class OnlineUserCallback extends HttpFactory.ResultCallback {
    public final OnlinePlayerDialog dialog;

    public OnlineUserCallback(OnlinePlayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(Request request, Exception e) {
        Log.i("Api", "sss:" + e.getMessage());
    }

    @Override
    public void onResponse(Object o) {
        String str = (String) o;
        Log.i("Api", "sss:" + str);
        try {
            // Replies with any code other than 200 are ignored entirely.
            if (new JSONObject(str).getInt("code") == 200) {
                OnlineUserParentBean bean = JsonFactory.getInstance().jsonToObject(str, OnlineUserParentBean.class);
                // The list is cleared before the emptiness check, so an empty reply leaves it
                // empty and the title reads a count of 0.
                this.dialog.list.clear();
                if (bean.getData() != null && bean.getData().size() > 0) {
                    this.dialog.list.addAll(bean.getData());
                    this.dialog.adapter.notifyDataSetChanged();
                    // Example: three users in the reply give the title "当前在线人数:3".
                    this.dialog.titleView.setText("当前在线人数:" + this.dialog.list.size());
                } else {
                    Toast.makeText(SuperHelper.geApi().getActivity(), "当前在线人数0人", Toast.LENGTH_SHORT).show();
                    this.dialog.titleView.setText("当前在线人数:" + this.dialog.list.size());
                }
            }
        } catch (Exception ee) {
        }
    }
}
