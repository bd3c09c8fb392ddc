/*
 * Shows a game's gifts in two lists: a ListView fed by GiftPanel from gameList, and a RecyclerView
 * of gift bags fed by GiftListAdapter, which lazyLoad builds in code. loadGifts fills both lists
 * from one request and then refreshes both adapters. getLayoutId stores the host activity that
 * lazyLoad builds its views with. The back button and title finish that activity. launchApp opens
 * an installed package by name or shows a toast.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gift.GiftListAdapter;
import app.gift.GiftPanel;
import app.gift.HostCallback;
import app.payment.RechargeDialog;

import com.sysavia.broccoli_real.base.BaseFragment;
import com.sysavia.broccoli_real.basics.base.HttpFactory;
import com.sysavia.broccoli_real.presenter.DoHandle;
import com.sysavia.broccoli_real.presenter.SuperHelper;
import com.sysavia.broccoli_real.superutil.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.bridge.AppMetaReader;
import sdk.bridge.ResUtils;
import sdk.bridge.ResourceIds;

/**
 * 列表页面
 */
public final class GameGiftFragment extends BaseFragment implements HostCallback {
    /**
     * Set only in getLayoutId, and lazyLoad dereferences it, so that call must have happened
     * first.
     */
    public Activity activity;
    public ImageView backButton;
    public TextView titleView;
    public ListView gameListView;
    /**
     * Raw list of the JSONObject entries of data.gift. GiftPanel is given this same list, so the
     * ListView refreshes when the list is appended to and notifyDataSetChanged is called.
     */
    public final ArrayList gameList;

    public GameGiftFragment() {
        AppMetaReader.getInstance(getContext()).getMetaData("Super_Game_ID");
        this.gameList = new ArrayList<>();
    }

    @Override
    public final void initView() {
        backButton = (ImageView) findViewByName("f_broccoli_layout_270_192");
        titleView = (TextView) findViewByName("f_broccoli_layout_270_193");
        gameListView = (ListView) findViewByName("f_broccoli_layout_256_62");
       LinearLayout giftBagLayout = (LinearLayout) findViewByName("f_broccoli_layout_256_63");
       RechargeDialog rechargeDialog = new RechargeDialog(activity);


    }

    @Override
    public final void lazyLoad() {
        titleView.setText(activity.getString(ResourceIds.getInstance().getResId("broccoli__string_79", "string")));
        // The panel inflates its rows from the layout resolved by name and reads gameList
        // directly, which stays empty until the request below answers.
        final GiftPanel giftPanel = new GiftPanel(activity, ResUtils.getIdByName(activity, "layout", "f_broccoli_layout_266"), gameList);
        gameListView.setAdapter(giftPanel);
        GiftListAdapter giftListAdapter = new GiftListAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SuperHelper.geApi().getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        giftListAdapter.host = this;
        RecyclerView giftBagView = new RecyclerView(activity);
        giftBagView.setLayoutManager(linearLayoutManager);
        giftBagView.setAdapter(giftListAdapter);
        ((LinearLayout) findViewByName("f_broccoli_layout_256_63")).addView(giftBagView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        loadGifts(giftPanel, giftListAdapter);
    }

    /**
     * The game's gifts as this user sees them: card gifts for the list (is_get, card_no) and gift
     * bags for the cards.
     */
    public final void loadGifts(final GiftPanel giftPanel, final GiftListAdapter giftListAdapter) {
        DoHandle handle = SuperHelper.geApi().getGameHandle();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("super_user_id", handle.super_user_id);
        params.put("token", handle.super_token);
        // GET to the gift endpoint, with the game id appended to the path and the user id and
        // token from the game handle sent as parameters.
        HttpFactory.getDataAsync(Constant.GET_GAME_GIFT + SuperHelper.geApi().getGame_id(), params, new HttpFactory.ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject data = new JSONObject(response).getJSONObject("data");
                    // Entries are appended, not replaced, so each call adds to what the lists
                    // already hold. If data.gift parses but data.giftBag does not, the game list
                    // is already filled and refreshed when the JSONException is caught.
                    addAll(gameList, data.getJSONArray("gift"));
                    giftPanel.notifyDataSetChanged();
                    addAll(giftListAdapter.items, data.getJSONArray("giftBag"));
                    giftListAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // A reply missing data, gift or giftBag, or holding a non-object element,
                    // lands here, and only the raw response is logged.
                    Log.e(Constant.tagError, "game/gift: " + response);
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                Log.e(Constant.tagError, "game/gift: " + e);
            }
        });
    }

    /**
     * Copies every element as a JSONObject. getJSONObject throws on any element that is not an
     * object, which stops the copy partway with the earlier elements already added.
     */
    private static void addAll(List list, JSONArray array) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
    }



    @Override
    public final void initData() {
        // The back image and the title share one handler, so tapping either finishes the activity.
        backButton.setOnClickListener(this);
        titleView.setOnClickListener(this);

    }

    @Override
    public final int getLayoutId() {
        // As a side effect, the host activity is cached here while the layout id is resolved by
        // name.
        activity = getActivity();
        return ResUtils.getIdByName(SuperHelper.geApi().getContext(), "layout", "f_broccoli_layout_256");
    }

    @Override
    public final void onViewClick(View v) {
        if (v.getId() == getResId("f_broccoli_layout_270_192") || v.getId() == getResId("f_broccoli_layout_270_193")) {
            //关闭当前Activity
            getActivity().finish();
        }
    }
    //启动应用
    public final void launchApp(String game_name, String package_name) {
        // The toast shows when either name is an empty string. A null name does not count as empty
        // in this check.
        if ((package_name != null && TextUtils.equals("", package_name)) || (game_name != null && TextUtils.equals("", game_name))) {
            Toast.makeText(SuperHelper.geApi().getContext(), "数据错误", Toast.LENGTH_SHORT).show();
        } else {
            Context context = SuperHelper.geApi().getContext();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = null;
            try {
                // A NameNotFoundException leaves packageInfo null, and that is how an app that is
                // not installed is detected.
                packageInfo = packageManager.getPackageInfo(package_name, 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (packageInfo != null) {
                Intent intent = packageManager.getLaunchIntentForPackage(package_name);
                context.startActivity(intent);

            } else {
                String res = context.getString(ResUtils.getIdByName(context, "string", "broccoli__string_95"));
                Toast.makeText(context, res+game_name, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
