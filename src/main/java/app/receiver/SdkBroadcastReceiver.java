/*
 * Routes SDK result broadcasts to login, payment, logout and game-info callbacks. An intent is
 * dispatched only when its CHANNEL_ID extra equals the Super_Channe_ID manifest value; the action
 * then picks one listener and one of its success, defeat or no-network methods, which receives the
 * json extra. Listeners are public fields set by the owner and skipped while null. Intents from
 * any other channel are only considered for the debug action, which reads the first line behind a
 * content URI and records whether it is true in debug.txt.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.sysavia.broccoli_real.basics.base.FileUtils;
import com.sysavia.broccoli_real.superutil.SuperUtil;
import com.sysavia.broccoli_real.common.listen.GameInforListen;
import com.sysavia.broccoli_real.common.listen.LoginListen;
import com.sysavia.broccoli_real.common.listen.LogoutListen;
import com.sysavia.broccoli_real.common.listen.PayListen;
import com.sysavia.broccoli_real.superutil.Constant;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class SdkBroadcastReceiver extends BroadcastReceiver {
    /**
     * login
     */
    public LoginListen loginListener;
    /**
     * recharge
     */
    public PayListen payListener;
    /**
     * logout
     */
    public LogoutListen logoutListener;
    /**
     * gameInfor
     */
    public GameInforListen gameInfoListener;
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String json = intent.getStringExtra("json");
        System.out.println(action + "  " + json);
        try {
            String channelId = SuperUtil.getManifest("Super_Channe_ID");
            String intentChannelId = intent.getStringExtra("CHANNEL_ID");
            // A missing CHANNEL_ID extra compares unequal and falls to the debug branch; an
            // unknown action on a matching channel does nothing.
            if (channelId.equals(intentChannelId)) {
                android.util.Log.i("Api","2:"+json);
                // Actions are tested in order and the first match wins; each ACTION_NOT_NETWORK
                // case goes to that listener's generic defeat method.
                if (GameInforListen.ACTION_SUCCESS.equals(action)) {
                    if (gameInfoListener != null) {
                        gameInfoListener.game_info_success(json);
                    }
                } else if (GameInforListen.ACTION_DEFEAT.equals(action)) {
                    if (gameInfoListener != null) {
                        gameInfoListener.game_info_defeat(json);
                    }

                } else if (GameInforListen.ACTION_NOT_NETWORK.equals(action)) {
                    if (gameInfoListener != null) {
                        gameInfoListener.defeat(json);
                    }
                } else if (LoginListen.ACTION_SUCCESS.equals(action)) {
                    if (loginListener != null) {
                        loginListener.login_success(json);
                    }
                } else if (LoginListen.ACTION_DEFEAT.equals(action)) {
                    if (loginListener != null) {
                        loginListener.login_defeat(json);
                    }

                } else if (LoginListen.ACTION_NOT_NETWORK.equals(action)) {
                    if (loginListener != null) {
                        loginListener.defeat(json);
                    }
                } else if (LogoutListen.ACTION_SUCCESS.equals(action)) {
                    if (logoutListener != null) {
                        logoutListener.logout_success(json);
                    }
                } else if (LogoutListen.ACTION_DEFEAT.equals(action)) {
                    if (logoutListener != null) {
                        logoutListener.logout_defeat(json);
                    }

                } else if (LogoutListen.ACTION_NOT_NETWORK.equals(action)) {
                    if (logoutListener != null) {
                        logoutListener.defeat(json);
                    }
                } else if (PayListen.ACTION_SUCCESS.equals(action)) {
                    if (payListener != null) {
                        payListener.pay_success(json);
                        android.util.Log.i("Api","3:"+json);
                    }
                } else if (PayListen.ACTION_DEFEAT.equals(action)) {
                    if (payListener != null) {
                        payListener.pay_defeat(json);
                    }

                } else if (PayListen.ACTION_NOT_NETWORK.equals(action)) {
                    if (payListener != null) {
                        payListener.defeat(json);
                    }
                }

            } else {
                // The debug action is honoured only here, when the channel does not match.
                if (Constant.ACTION_DEBUG.equals(action)) {
                    Log.e("SDKBroadcast", "调试模式:" + action);
                    // A missing or unreadable uri extra makes parsing or opening fail, ending in
                    // the catch below.
                    String uri = intent.getStringExtra("uri");
                    Uri contentUri = Uri.parse(uri);
                    ContentResolver contentResolver = context.getContentResolver();
                    InputStream inputStream = contentResolver.openInputStream(contentUri);
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                    // Only the first line is read: " true " trims to true and stores true, while
                    // an empty stream makes readLine return null, which String.valueOf renders as
                    // the text null, so false is stored.
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    // Only whether the content turns debug mode on goes to external storage, never
                    // the content itself.
                    String content = String.valueOf("true".equals(String.valueOf(bufferedReader.readLine()).trim()));
                    // Closing the buffered reader also closes the wrapped provider stream.
                    bufferedReader.close();
                    String destPath = context.getExternalFilesDir(null).getAbsolutePath() + "/debug.txt";
                    FileUtils.writeTextToFile(content, destPath);
                }
            }
        } catch (Exception e) {
            // Errors from lookups, listener callbacks or file I/O are only printed; the receiver
            // never rethrows.
            e.printStackTrace();
        }
    }
}
