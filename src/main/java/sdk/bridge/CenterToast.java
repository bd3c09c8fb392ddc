/*
 * Shows a message in a toast that uses a custom inflated layout and is centred on screen. The
 * constructor inflates the layout and configures the toast once. Each showMessage call writes the
 * text into that layout's text view and shows the toast.
 */
package sdk.bridge;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class CenterToast {
    public final Context context;
    public final Toast toast;
    public final View view;

    public CenterToast(Context context, int duration) {
        this.context = context;
        // The layout id is looked up by name at runtime through ResUtils, which returns 0 if the
        // name does not exist.
        view = LayoutInflater.from(context).inflate(ResUtils.getIdByName(context, "layout", "f_broccoli_layout_295"), null);
        toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
    }

    public final void showMessage(String message) {
        // The text view is looked up by name again on every call rather than kept in a field.
        TextView tvMessage = (TextView) view.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_295_279"));
        tvMessage.setText(message);
        toast.show();
    }
}
