package com.quaberio.quaberio_real.util;

import android.app.Activity;

import com.quaberio.quaberio_real.base.GMHelper;
import com.quaberio.quaberio_real.dialog.LoadingDialog;
import com.quaberio.quaberio_real.listener.GetPropListener;
import com.sysavia.broccoli_real.basics.base.HttpFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * The GM module's prop requests, with the loading dialog over the game while the server answers.
 */
public final class PayUtils {
    /** Asks url for the prop (propId, propType, num) of the luck package nums, for the user and role. */
    public static void getProp(Activity activity, String url, String propId, String propType, int num, int nums,
                               final GetPropListener listener) {
        final LoadingDialog loading = new LoadingDialog(activity);
        loading.show();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", GMHelper.getInfo().getSuper_user_id());
        params.put("gameId", GMHelper.getInfo().getGame_id());
        params.put("roleIdPublish", GMHelper.getInfo().getRole_id());
        params.put("propId", propId);
        params.put("propType", propType);
        params.put("num", num);
        params.put("luckType", nums);
        HttpFactory.getDataAsync(url, params, new HttpFactory.ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                loading.dismiss();
                listener.getPropSuccess(response);
            }

            @Override
            public void onError(Request request, Exception e) {
                loading.dismiss();
                listener.getPropFail(e.toString());
            }
        });
    }
}
