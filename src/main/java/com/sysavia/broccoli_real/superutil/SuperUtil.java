package com.sysavia.broccoli_real.superutil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import sdk.bridge.AppMetaReader;

/**
 * The SDK's static helpers: manifest settings, the device id, the signature digest and its
 * broadcasts.
 */
public final class SuperUtil {
    /** The application, from the start of its onCreate (BaseApplication). */
    public static Context context;
    private static String utdid;

    public static Context getContext() {
        return context;
    }

    /** The application's meta-data value under key, as text; "" when it has none. */
    public static String getManifest(String key) {
        return AppMetaReader.getInstance(getContext()).getMetaData(key);
    }

    /** A device id made once per install and kept in the "utdid" preferences. */
    public static synchronized String getUTDID(Context ctx) {
        if (utdid == null) {
            SharedPreferences prefs = ctx.getSharedPreferences("utdid", Context.MODE_PRIVATE);
            utdid = prefs.getString("utdid", null);
            if (utdid == null) {
                utdid = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("utdid", utdid).commit();
            }
        }
        return utdid;
    }

    /** MD5 of the app's signing certificate in hex, "" when it has none. */
    public static String getMD5Signature(Context ctx) {
        try {
            Signature[] signatures = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null && signatures.length > 0) {
                return EncryptedDataHolder.getInstance(ctx).MD5(signatures[0].toCharsString());
            }
        } catch (Exception e) {
            Log.e(Constant.tagError, "getMD5Signature: " + e);
        }
        return "";
    }

    public static void register_broadcast(Context ctx, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ctx.registerReceiver(receiver, filter, permission, handler, flags);
        } else {
            ctx.registerReceiver(receiver, filter, permission, handler);
        }
    }

    /** Registers receiver for this app's own broadcasts of the given actions. */
    public static void register_broadcast(Context ctx, BroadcastReceiver receiver, ArrayList<String> actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        register_broadcast(ctx, receiver, filter, null, null, Context.RECEIVER_NOT_EXPORTED);
    }

    /** Sends action inside this app with the extras and the channel id (CHANNEL_ID). */
    public static void send_broadcast(String action, HashMap<String, Serializable> extras) {
        Context ctx = getContext();
        Intent intent = new Intent(action);
        intent.setPackage(ctx.getPackageName());
        for (Map.Entry<String, Serializable> entry : extras.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        intent.putExtra("CHANNEL_ID", getManifest("Super_Channe_ID"));
        ctx.sendBroadcast(intent);
    }
}
