/*
 * Handles the getSecretKey HTTP reply by writing its api_key and then its api_ci into the holder
 * given at construction, but only when code is 200. A different code, unreadable JSON or a
 * transport error is only logged, and the holder keeps whatever values it had.
 */
package com.sysavia.broccoli_real.superutil;

import android.util.Log;

import com.sysavia.broccoli_real.basics.base.HttpFactory;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * Stores the payload keys from the getSecretKey reply: {"code":200,"data":{"api_key":..,"api_ci":..}}.
 */
public final class KeyRequestCallback extends HttpFactory.ResultCallback<String> {
    public final EncryptedDataHolder holder;

    public KeyRequestCallback(EncryptedDataHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("code") == 200) {
                JSONObject data = json.getJSONObject("data");
                holder.setApiKey(data.getString("api_key"));
                // If api_key is present but api_ci is missing, getString throws after setApiKey
                // has run, so the holder is left with the new key and its old ci.
                holder.setApiCi(data.getString("api_ci"));
            } else {
                Log.e(Constant.tagError, "getSecretKey refused: " + response);
            }
        } catch (Exception e) {
            Log.e(Constant.tagError, "getSecretKey reply unreadable: " + e);
        }
    }

    @Override
    public void onError(Request request, Exception e) {
        Log.e(Constant.tagError, "getSecretKey failed: " + e);
    }
}
