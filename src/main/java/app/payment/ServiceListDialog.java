/*
 * Full-screen, undimmed dialog that shows at most two server entries, one row for open status 0
 * and one for status 1, each with a name and open time, plus an icon loaded from a URL. The
 * constructor sizes the window to the display, inflates the layout and calls bindViews to look up
 * every view, which must happen before showServices touches them. showServices can be called
 * repeatedly: it resets both rows each time and shows the dialog only if it is not already
 * showing.
 */
package app.payment;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import sdk.bridge.ResUtils;

import com.sysavia.broccoli_real.basics.base.ImageFactory;
import com.sysavia.broccoli_real.common.bean.ServiceBean;

import java.util.ArrayList;

/**
 * 服务列表对话框
 */
public final class ServiceListDialog {
    public final android.app.Activity activity;
    public final Dialog dialog;
    public ImageView iconView;
    public LinearLayout firstLayout;
    public LinearLayout secondLayout;
    public TextView firstServiceName;
    public TextView secondServiceName;
    public TextView firstServiceTime;
    public TextView secondServiceTime;
    public final View.OnClickListener clickListener;
    public final View contentView;

    public ServiceListDialog(android.app.Activity activity) {
        new ArrayList<>();
        this.activity = activity;
        this.clickListener = null;
        this.dialog = new Dialog(activity, 
            ResUtils.getIdByName(activity, "style", "broccoli__style_111"));
        this.dialog.setCancelable(true);
        
        this.contentView = LayoutInflater.from(activity)
            .inflate(ResUtils.getIdByName(activity, "layout", "f_broccoli_layout_293"), null, false);
        
        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        
        android.view.Window window = dialog.getWindow();
        // A dim amount of 0 leaves whatever is behind the dialog undarkened.
        window.setDimAmount(0.0F);
        
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        // Width and height take the display's full pixel size from DisplayMetrics.
        params.width = metrics.widthPixels;
        params.height = metrics.heightPixels;
        window.setAttributes(params);
        
        bindViews();
        
        ViewBinder.adapt(activity).bind(contentView);
        dialog.setContentView(contentView);
        dialog.setCancelable(true);
    }

    public final void bindViews() {
        ImageView closeBtn = contentView.findViewById(
            ResUtils.getIdByName(activity, "id", "f_broccoli_layout_290_267"));
        iconView = contentView.findViewById(
            ResUtils.getIdByName(activity, "id", "f_broccoli_layout_293_270"));
        secondLayout = contentView.findViewById(
            ResUtils.getIdByName(activity, "id", "f_broccoli_layout_293_271"));
        firstLayout = contentView.findViewById(
            ResUtils.getIdByName(activity, "id", "f_broccoli_layout_293_274"));
        secondServiceName = contentView.findViewById(
            ResUtils.getIdByName(activity, "id", "f_broccoli_layout_293_272"));
        firstServiceName = contentView.findViewById(
            ResUtils.getIdByName(activity, "id", "f_broccoli_layout_293_275"));
        secondServiceTime = contentView.findViewById(
            ResUtils.getIdByName(activity, "id", "f_broccoli_layout_293_273"));
        firstServiceTime = contentView.findViewById(
            ResUtils.getIdByName(activity, "id", "f_broccoli_layout_293_276"));
        
        // The close button's listener receives this object rather than the Dialog itself.
        closeBtn.setOnClickListener(new DialogDismissListener(this));
    }

    public final void showServices(String imageUrl, java.util.List serviceList) {
        // Both rows are hidden first, so a status missing from the list keeps its row hidden; an
        // empty list shows only the icon.
        secondLayout.setVisibility(View.GONE);
        firstLayout.setVisibility(View.GONE);
        
        // When several services share a status, each one overwrites the same row, so the last one
        // in the list is shown; statuses other than 0 and 1 are ignored.
        for (Object obj : serviceList) {
            ServiceBean service = (ServiceBean) obj;
            if (service.getOpenStatus() == 0) {
                firstLayout.setVisibility(View.VISIBLE);
                firstServiceName.setText(service.getServiceName());
                firstServiceTime.setText(service.getOpenTime());
            } else if (service.getOpenStatus() == 1) {
                secondLayout.setVisibility(View.VISIBLE);
                secondServiceName.setText(service.getServiceName());
                secondServiceTime.setText(service.getOpenTime());
            }
        }
        
        ImageFactory.loadImageView(activity, imageUrl, iconView);
        
        // Checking isShowing lets a repeat call refresh the views without calling show again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
