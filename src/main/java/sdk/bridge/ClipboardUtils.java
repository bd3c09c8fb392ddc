/*
 * Puts plain text on the system clipboard through ClipboardManager.setText, then confirms it with
 * a short toast saying the text was copied.
 */
package sdk.bridge;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

public abstract class ClipboardUtils {
    public static void copyToClipboard(Activity activity, String content) {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(content);
        Toast.makeText(activity, "已复制到剪切板", Toast.LENGTH_SHORT).show();
    }
}
