/*
 * Claims one gift when a row's get button is clicked. It reads the row's gift JSON through the
 * panel's getItem. It posts game id, gift id, user id and token asynchronously. On code 200 it
 * writes is_get and the returned card_no into that same JSON object, then asks the panel to
 * redraw.
 */
package app.gift;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sysavia.broccoli_real.basics.base.HttpFactory;
import com.sysavia.broccoli_real.presenter.DoHandle;
import com.sysavia.broccoli_real.presenter.SuperHelper;
import com.sysavia.broccoli_real.superutil.Constant;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public final class GiftPanelClickListener implements View.OnClickListener {

    public final GiftPanel panel;
    public final int position;

    /**
     * position is the row whose gift the get button claims.
     */
    public GiftPanelClickListener(GiftPanel panel, int position) {
        this.panel = panel;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Claims the row's gift for the logged-in user; the server answers with a card number,
        // which the row then shows. A refusal shows the server's message.
        final JSONObject gift = (JSONObject) panel.getItem(position);
        DoHandle handle = SuperHelper.geApi().getGameHandle();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("game_id", SuperHelper.geApi().getGame_id());
        params.put("gift_id", gift.optString("gift_id"));
        // The user id and token are read from the game handle current at click time.
        params.put("super_user_id", handle.super_user_id);
        params.put("token", handle.super_token);
        HttpFactory.postDataAsync(Constant.GET_GAME_CARD, params, new HttpFactory.ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("code") == 200) {
                        // card_no stored here is what CopyCardClickListener later copies.
                        gift.put("is_get", 1);
                        // A 200 reply without data.card_no throws JSONException after is_get is
                        // already set. That error is only logged.
                        gift.put("card_no", json.getJSONObject("data").getString("card_no"));
                        panel.notifyDataSetChanged();
                    } else {
                        Toast.makeText(panel.context, json.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Log.e(Constant.tagError, "getcardno: " + response);
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // Network errors are only logged, and the user sees no toast.
                Log.e(Constant.tagError, "getcardno: " + e);
            }
        });
    }
}
