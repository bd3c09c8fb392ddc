package ui;

import com.sysavia.broccoli_real.superutil.SuperUtil;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The service page, or the message page when the float ball's news opened it (serviceMsg "news").
 * When the user replies to a message the float ball hears of it (str_message_reply_data).
 */
public class ServiceWebFragment extends WebFragment {
    public ServiceWebFragment(String url, String serviceMsg) {
        super(url, "");
    }

    @Override
    public void onGetUserInfo(String userInfo) {
        if ("message_reply".equals(userInfo)) {
            SuperUtil.send_broadcast("str_message_reply_data", new HashMap<String, Serializable>());
        } else {
            super.onGetUserInfo(userInfo);
        }
    }
}
