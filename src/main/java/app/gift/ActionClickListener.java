/*
 * Handles a click on a gift card's action button, choosing the action by the card's config type.
 * For a gift request it reads the current role from the SDK's game handle, merges it with the
 * card's payload into a parameter map and posts it asynchronously. The callback disables the
 * button on code 200 and toasts the server's msg once the reply parses. For a link it starts a
 * view intent from the host fragment. For an app launch it splits the extra string and passes both
 * parts to the fragment. For all three types the adapter's host must be a GameGiftFragment,
 * because each branch casts it.
 */
package app.gift;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sysavia.broccoli_real.basics.base.HttpFactory;
import com.sysavia.broccoli_real.common.bean.GameInfor;
import com.sysavia.broccoli_real.presenter.SuperHelper;
import com.sysavia.broccoli_real.superutil.Constant;

import java.util.HashMap;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.GameGiftFragment;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Card data built by the adapter: configType, giftBagName and items.
     */
    public final JSONObject payload;
    /**
     * Selects the branch in onClick. The adapter passes the card's configType, which defaults to 1
     * when the card has none.
     */
    public final int configType;
    public final GiftListAdapter adapter;
    /**
     * The card's exStr value: a link for type 2 and a comma-separated pair for type 3. Type 1 does
     * not read it.
     */
    public final String url;
    /**
     * Supplies the button that a successful request disables and the context used for the reply
     * toast.
     */
    public final GiftCardViewHolder holder;

    public ActionClickListener(GiftListAdapter adapter, int configType, JSONObject payload, GiftCardViewHolder holder, String url) {
        this.adapter = adapter;
        this.configType = configType;
        this.payload = payload;
        this.holder = holder;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        // 1 sends a gift request, 2 opens a link, 3 launches an app; any other type does nothing.
        if (configType == 1) {
            // Collects the gift request parameters for the current role.
            HostCallback host = adapter.host;
            // The payload is serialized here and parsed back below, so the request builds its
            // fields from a separately parsed object.
            String payloadStr = String.valueOf(payload);
            ((GameGiftFragment) host).getClass();
            try {
                // The handle's remark is itself JSON, and its super_user_id becomes memberId. A
                // remark that is not JSON lands in the JSONException catch.
                String remark = SuperHelper.geApi().getGameHandle().getRemark();
                String memberId = new JSONObject(remark).optString("super_user_id");
                // A null game handle or null game info throws NullPointerException on these calls,
                // which the second catch turns into a toast saying no role was found.
                GameInfor infor = SuperHelper.geApi().getGameHandle().getGameInfor();
                String roleIdInfo = infor.getRole_id();
                String roleName = infor.getRole_name();
                String serverId = infor.getService_id();

                JSONObject data = new JSONObject(payloadStr);
                // The current time in milliseconds is sent as the request's random field.
                long random = System.currentTimeMillis();
                HashMap params = new HashMap();
                // optInt gives -1 if configType is absent. The adapter always puts it, so here it
                // normally equals 1.
                params.put("configType", data.optInt("configType", -1));
                // A fixed value, not read from the SDK.
                params.put("gameId", "741");
                params.put("giftBagName", data.optString("giftBagName"));
                // Each request asks for exactly one bag.
                params.put("itemNumber", 1);
                params.put("items", data.optJSONArray("items"));
                params.put("memberId", memberId);
                // playerId is taken from the payload's cp_role_id, while roleId below comes from
                // the game info.
                params.put("playerId", data.optString("cp_role_id"));
                params.put("random", random);
                params.put("roleId", roleIdInfo);
                params.put("roleName", roleName);
                params.put("serverId", serverId);
                // Sends the bag to the role; the server's message tells the result, and a bag
                // given out is not offered again.
                HttpFactory.postDataAsync(Constant.GET_GIFT_TO_ACCOUNT, params, new HttpFactory.ResultCallback<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            // Only code 200 disables the button. A reply without a code throws
                            // JSONException and is only logged.
                            if (json.getInt("code") == 200) {
                                holder.actionButton.setEnabled(false);
                            }
                            Toast.makeText(holder.context, json.optString("msg"), Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            // An unparseable reply is logged with its raw text, and no toast is
                            // shown.
                            Log.e(Constant.tagError, "bubbleConvertProp: " + response);
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // Network failures are only logged, and the button stays enabled.
                        Log.e(Constant.tagError, "bubbleConvertProp: " + e);
                    }
                });
            } catch (JSONException e) {
                // Reached when the remark or the re-parsed payload is not valid JSON.
                Toast.makeText(SuperHelper.geApi().getContext(), "数据错误", Toast.LENGTH_SHORT).show();
            } catch (NullPointerException e) {
                Toast.makeText(SuperHelper.geApi().getContext(), "未检测到角色,礼物发放失败", Toast.LENGTH_SHORT).show();
            }
        } else if (configType == 2) {
            // Opens the link given in the gift's extra string.
            HostCallback host = adapter.host;
            String.valueOf(payload);
            // The cast throws ClassCastException if host is not a GameGiftFragment.
            Fragment frag = (GameGiftFragment) host;
            frag.getClass();
            // An empty url is rejected with a toast before any intent is built.
            if (url != null && TextUtils.equals("", url)) {
                Toast.makeText(SuperHelper.geApi().getContext(), "数据错误", Toast.LENGTH_SHORT).show();
            } else {
                // ACTION_VIEW lets the system pick an app for the url's scheme, for example a
                // browser for an http link.
                Uri uri = Uri.parse(url);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(uri);
                // A link that no installed app opens gets the same toast.
                try {
                    // Started through the fragment, so the activity launches from the fragment's
                    // host activity.
                    frag.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(SuperHelper.geApi().getContext(), "数据错误", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (configType == 3) {
            // The extra string holds "sort,packageName".
            String[] parts = url.split(",");
            // Example: "sort,pkg" gives sort "sort" and packName "pkg". A value with no comma, or
            // "sort," (split drops trailing empty strings), has one part and gets the toast. Any
            // parts after the second are ignored.
            if (parts.length > 1) {
                String sort = parts[0];
                String packName = parts[1];
                ((GameGiftFragment) adapter.host).launchApp(sort, packName);
            } else {
                Toast.makeText(holder.context, "数据错误", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
