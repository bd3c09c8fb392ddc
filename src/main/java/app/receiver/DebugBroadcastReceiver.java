/*
 * Broadcast receiver that, on the debug action, writes the text true to debug.txt in the app's
 * external files directory as a flag file.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sysavia.broccoli_real.basics.base.FileUtils;
import com.sysavia.broccoli_real.superutil.Constant;

public final class DebugBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String json = intent.getStringExtra("json");
        System.out.println(action + "  " + json);
        // Unlike the SDK receiver, no channel check or URI content is involved here.
        try {
                if (Constant.ACTION_DEBUG.equals(action)) {
                    Log.e("DebugBroadcast", "调试模式:" + action);
                    String content ="true";
                    // If getExternalFilesDir returns null, this line throws and the catch below
                    // only prints it.
                    String destPath = context.getExternalFilesDir(null).getAbsolutePath() + "/debug.txt";
                    FileUtils.writeTextToFile(content, destPath);
                    Log.e("DebugBroadcast", "调试模式:" + "end");
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
