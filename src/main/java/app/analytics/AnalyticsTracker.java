/*
 * Sends app events to two analytics back ends, Adjust and Firebase Analytics, through one shared
 * instance. init must run first: it stores the FirebaseAnalytics handle in firebaseAnalytics and
 * starts Adjust, and each method that logs to Firebase dereferences that field. Adjust event
 * tokens are read from string resources looked up by name, so each event type needs a matching
 * resource. Two boolean flags in the preference store named "af", isRegister and isOpen, make
 * trackLogin and trackFirstOpen act differently on the first call than on later ones. Event names
 * built at run time pass through sanitizeEventName, and action values are cut to 100 characters.
 */
package app.analytics;

import sdk.bridge.ResUtils;
import sdk.bridge.SpUtils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.sysavia.broccoli_real.common.bean.SupersdkPay;
import com.sysavia.broccoli_real.presenter.SuperHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTracker {

    /**
     * Holds the shared instance; getInstance creates it on the first call.
     */
    public static AnalyticsTracker instance;

    /**
     * Set only by init and null until then, so any Firebase logging before init throws
     * NullPointerException.
     */
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Creates the instance lazily with no locking, then returns the same object on every later
     * call.
     */
    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }


    /**
     * Call once with the Application before any track method; after it, Adjust sends sessions and
     * events to the production environment.
     */
    public final void init(Application application) {

        this.firebaseAnalytics = FirebaseAnalytics.getInstance(application);
        Log.e("CTYHKNneAj", "执行AppFlyer初始化结束2");
        Log.e("CTYHKNneAj", "FireBase上报初始化开始");

        // The Adjust app token comes from the string resource named adjust_dev_key.
        String appToken =  application.getString(ResUtils.getIdByName(application, "string", "adjust_dev_key"));
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(application, appToken, environment);
        Log.e("CTYHKNneAj", "appToken"+ appToken);

        // Each listener only writes its result to the log, except the session-failure one, which
        // does nothing.
        config.setOnAttributionChangedListener( new AttributionListener());
        config.setOnEventTrackingSucceededListener(new EventSuccessListener());
        config.setOnEventTrackingFailedListener(new EventFailureListener());
        config.setOnSessionTrackingSucceededListener(new SessionSuccessListener());
        config.setOnSessionTrackingFailedListener(new SessionFailureListener());
        config.setLogLevel(LogLevel.INFO);
        // Lets Adjust keep sending queued data while the app is in the background.
        config.setSendInBackground(true);
        // Starts Adjust with this config, so the listeners and options must be set on it before
        // this call.
        Adjust.onCreate(config);
        // Registers lifecycle callbacks on the application so they see every activity.
        application.registerActivityLifecycleCallbacks(new LifecycleCallbacks());
        Log.e("CTYHKNneAj", "FireBase上报初始化结束");
    }
    public final void trackLogin(final Activity activity, String loginWay, String userId) {
        // The isRegister flag picks the branch: the first call on a device counts as sign-up and
        // sets the flag, and each later call counts as login. Both branches send the
        // custom_user_id Adjust event with userId as callback id and a Firebase login event that
        // carries userid.
        if (SpUtils.getInstance(activity, "af").preferences.getBoolean("isRegister", false)) {
            Log.e("CTYHKNneAj", "登录事件上报");
            Map<String, Object> loginParams = new HashMap<>();
            // Only the login branch sends the in_login Adjust event.
            String eventToken = activity.getString(ResUtils.getIdByName(activity, "string", "in_login"));
            AdjustEvent aj = new AdjustEvent(eventToken);
            Adjust.trackEvent(aj);

            String adjust_purchase_user = activity.getString(ResUtils.getIdByName(activity, "string", "custom_user_id"));
            AdjustEvent ajxxtype = new AdjustEvent(adjust_purchase_user);

            Gson gson = new Gson();
            RemarkInfo remarkInfo = new RemarkInfo();
            String toadjustgame_id = SuperHelper.geApi().getGame_id();
            Log.i("CTYHKNneAj", "" + gson.toJson(remarkInfo).toString());
            // RemarkInfo has no fields, so Gson serializes it to {} and that string is the
            // remarkInfo callback value.
            ajxxtype.addCallbackParameter("remarkInfo", gson.toJson(remarkInfo).toString());
            ajxxtype.setCallbackId(userId);
            Adjust.trackEvent(ajxxtype);


            Bundle params = new Bundle();
            params.putString("userid", userId);
            firebaseAnalytics.logEvent("login", params);
            Log.e("CTYHKNneAj", "FireBase事件上报"+" category:" + "login" +"value:"+loginWay);

            String eventAction = "login";
            Bundle params3 = new Bundle();
            // A loginWay longer than 100 characters is cut to its first 100; null or empty passes
            // through unchanged.
            String safeAction = !TextUtils.isEmpty(loginWay) && loginWay.length() > 100 ? loginWay.substring(0, 100) : loginWay;
            params3.putString(sanitizeEventName("method"), safeAction);
            firebaseAnalytics.logEvent(sanitizeEventName(eventAction), params3);
        }
        else {
            // The flag is written before any event is sent, so even if a later step throws, the
            // next call takes the login branch.
            SpUtils.getInstance(activity, "af").putBoolean("isRegister", true);

            String adjust_purchase_user = activity.getString(ResUtils.getIdByName(activity, "string", "custom_user_id"));
            AdjustEvent ajxxtype = new AdjustEvent(adjust_purchase_user);

            Gson gson = new Gson();
            RemarkInfo remarkInfo = new RemarkInfo();
            String toadjustgame_id = SuperHelper.geApi().getGame_id();
            Log.i("CTYHKNneAj", "" + gson.toJson(remarkInfo).toString());
            ajxxtype.addCallbackParameter("remarkInfo", gson.toJson(remarkInfo).toString());
            ajxxtype.setCallbackId(userId);
            Adjust.trackEvent(ajxxtype);

            Bundle params = new Bundle();
            params.putString("userid", userId);
            firebaseAnalytics.logEvent("login", params);
            Log.e("CTYHKNneAj", "注册事件上报");
            Log.e("CTYHKNneAj", "FireBase注册事件上报");
            // Only the sign-up branch sets the Firebase user id.
            firebaseAnalytics.setUserId(userId);
            Log.e("CTYHKNneAj", "FireBase事件上报"+" category:" + "sign_up" +"value:"+loginWay);
            String eventAction = "sign_up";
            Bundle params3 = new Bundle();
            String safeAction = !TextUtils.isEmpty(loginWay) && loginWay.length() > 100 ? loginWay.substring(0, 100) : loginWay;
            params3.putString(sanitizeEventName("method"), safeAction);
            // sanitizeEventName leaves sign_up and method unchanged, since both start with a
            // letter and use only letters and '_'.
            firebaseAnalytics.logEvent(sanitizeEventName(eventAction), params3);
        }
    }



    /**
     * Reports one payment to Firebase as a purchase in KRW and to Adjust as two events, a revenue
     * event and a user event.
     */
    public final void trackPurchase(Activity activity, SupersdkPay paysresult) {
        Bundle labelParam = new Bundle();
        labelParam.putString("currency","KRW");
        labelParam.putDouble("value", paysresult.getMoney());
        labelParam.putString("order_id", paysresult.getGame_order_sn());
        labelParam.putString("role_id", paysresult.getRole_id());
        firebaseAnalytics.logEvent("purchase", labelParam);



        String adjust_purchase = activity.getString(ResUtils.getIdByName(activity, "string", "adjust_purchase"));
        AdjustEvent ajevent = new AdjustEvent(adjust_purchase);
        // revenue in USD from the KRW amount at a fixed rate
        ajevent.setRevenue(paysresult.getMoney()*0.0008, "USD");
        // For example, getMoney() of 11000 gives revenue of about 8.8 USD. The game order number
        // is the Adjust order id, and the role id is both a callback parameter and the callback
        // id.
        ajevent.setOrderId(paysresult.getGame_order_sn());
        ajevent.addCallbackParameter("role_id",paysresult.getRole_id());
        ajevent.setCallbackId(paysresult.getRole_id());
        Adjust.trackEvent(ajevent);

        String adjust_purchase_user = activity.getString(ResUtils.getIdByName(activity, "string", "adjust_purchase_user"));
        AdjustEvent ajxxtype = new AdjustEvent(adjust_purchase_user);

        Gson gson = new Gson();
        RemarkInfo remarkInfo = new RemarkInfo();
        String toadjustgame_id = SuperHelper.geApi().getGame_id();
        Log.i("CTYHKNneAj", "" + gson.toJson(remarkInfo).toString());
        ajxxtype.addCallbackParameter("remarkInfo", gson.toJson(remarkInfo).toString());
        // Unlike in trackLogin, this user event has no callback id.
        Adjust.trackEvent(ajxxtype);
    }
    /**
     * labelTitle selects a case from "1" to "6"; any other value only writes the log line. Each
     * case sends a Firebase event through logFirebaseEvent, and cases 3 to 6 also send an Adjust
     * event whose token comes from a string resource.
     */
    public final void trackCustomEvent(Activity activity, String labelTitle, String value) {
        Log.e("CTYHKNneAj", "自定义埋点：reportId-" + labelTitle + ",key-" + value);

        String str = "";
        if ("1".equals(labelTitle)) {
            Map<String, Object> eventValues = new HashMap<>();
            // For example, value "30" gives the Firebase event single_purchase_30 with action
            // "30".
            str = "single_purchase_" + value;
            logFirebaseEvent(str,value);
        } else if ("2".equals(labelTitle)) {
            Map<String, Object> eventValues = new HashMap<>();
            str = "total_purchase_" + value;
            logFirebaseEvent(str,value);
        } else if ("3".equals(labelTitle)) {
            String in_online_time = activity.getString(ResUtils.getIdByName(activity, "string", "in_online_time"));
            AdjustEvent ajevent = new AdjustEvent(in_online_time);
            // This case uses the partner key values, while the others use value.
            ajevent.addPartnerParameter("values",value);
            Adjust.trackEvent(ajevent);

            str = "online_time_" + value;
            logFirebaseEvent(str,value);
            Log.i("Api", "登陆时长" + value);
        } else if ("4".equals(labelTitle)) {
            String in_level = activity.getString(ResUtils.getIdByName(activity, "string", "in_level"));
            AdjustEvent ajevent = new AdjustEvent(in_level);
            ajevent.addPartnerParameter("value",value);
            Adjust.trackEvent(ajevent);
            str = "level_" + value;
            logFirebaseEvent(str,value);

            Bundle params = new Bundle();
            params.putString("character", SuperHelper.geApi().getGameInfor().getRole_id());
            // value must parse as a long; otherwise parseLong throws NumberFormatException after
            // the Adjust and level_ events were already sent.
            params.putLong("level", Long.parseLong(value));
            firebaseAnalytics.logEvent("level_up", params);

            Log.i("Api", "等级上报" + value);
        } else if ("5".equals(labelTitle)) {
            String in_continuous_login_day = activity.getString(ResUtils.getIdByName(activity, "string", "in_continuous_login_day"));
            AdjustEvent ajevent = new AdjustEvent(in_continuous_login_day);
            ajevent.addPartnerParameter("value",value);
            Adjust.trackEvent(ajevent);

            str = "continuous_login_" + value;
            logFirebaseEvent(str,value);
        } else if ("6".equals(labelTitle)) {
            String in_continuous_login = activity.getString(ResUtils.getIdByName(activity, "string", "in_continuous_login"));
            AdjustEvent ajevent = new AdjustEvent(in_continuous_login);
            ajevent.addPartnerParameter("value",value);
            Adjust.trackEvent(ajevent);

            // The name here is fixed, so the count travels only in the action parameter.
            str = "continuous_login";
            logFirebaseEvent(str,value);
        }
    }
    /**
     * Sends the first-open events only while isOpen is false and then sets it, so later calls only
     * write a log line.
     */
    public final void trackFirstOpen(Context context) {
        if (!SpUtils.getInstance(context, "af").preferences.getBoolean("isOpen", false)) {

            Log.e("CTYHKNneAj", "自定义埋点：af_first_open-1,key-1");

            String af_first_open = context.getString(ResUtils.getIdByName(context, "string", "af_first_open"));
            AdjustEvent ajevent = new AdjustEvent(af_first_open);
            ajevent.addPartnerParameter("value","1");
            Adjust.trackEvent(ajevent);

            SpUtils.getInstance(context, "af").putBoolean("isOpen", true);

            Bundle params = new Bundle();
            // app_open is logged with an empty item_id.
            params.putString("item_id", "");
            firebaseAnalytics.logEvent("app_open", params);
        }
        else {
            Log.e("CTYHKNneAj", "自定义埋点2：af_first_open-1,key-1");
        }
    }

    /**
     * Uses the sanitized category as the event name with one action parameter cut to 100
     * characters; for example, category "online_time_120" with action "120" passes through
     * unchanged.
     */
    public final void logFirebaseEvent(String category, String action) {
        Log.e("CTYHKNneAj", "FireBase事件上报"+" category:" + category +"action:"+action);
        Bundle params3 = new Bundle();
        String safeAction = !TextUtils.isEmpty(action) && action.length() > 100 ? action.substring(0, 100) : action;
        params3.putString("action", safeAction);
        firebaseAnalytics.logEvent(sanitizeEventName(category), params3);
    }
    // Makes the name start with a letter, cuts it to 40 chars and replaces
    // every char other than letters, digits and '_' with '_'.
    public static String sanitizeEventName(String name) {
        // Null or empty input is returned as is.
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        // The K prefix counts toward the 40-character limit; for example, "7day" becomes "K7day".
        if (!Character.isLetter(name.charAt(0))) {
            name = "K" + name;
        }
        if (name.length() > 40) {
            name = name.substring(0, 40);
        }
        // replace swaps every occurrence of c at once and keeps the length, so the index stays
        // valid; for example, "K1st-buy" becomes "K1st_buy".
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_') {
                name = name.replace(c, '_');
            }
        }
        return name;
    }


    ArrayList list_layer = new ArrayList();
    ArrayList list_title = new ArrayList();

}
