/*
 * Shows a full-screen message dialog with an optional horizontal list of gift items. The
 * constructor stores the message and the caller's click listener, inflates the layout and passes
 * the gift JSON to initUI. initUI parses that JSON into listItems, feeds it to a new adapter and
 * sets the message text. The OK button dismisses the dialog and then forwards the click to the
 * caller's listener; the close icon only dismisses.
 */
package com.quaberio.quaberio_real.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysavia.broccoli_real.basics.base.JsonFactory;
import com.quaberio.quaberio_real.adapter.KakaoDialogGiftItemAdpater;
import com.quaberio.quaberio_real.bean.ne.KaKaoLoginHaoLiBean;
import sdk.bridge.ResUtils;
import app.payment.ViewBinder;
import com.quaberio.quaberio_real.view.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class KakaoTipsDialog {
    private Context context;
    private Dialog propDialog;
    private View view;
    private Activity activity;

    private String message;
    private String title;
    private KakaoDialogGiftItemAdpater kakaoDialogGiftItemAdpater;
    private View.OnClickListener onClickListener;
    /**
     * This holds the parsed gift items. It stays an empty list when no JSON is given.
     */
    private List<KaKaoLoginHaoLiBean.GiftsBean.GiftsItemsBean>listItems=new ArrayList<>();

    public KakaoTipsDialog(Context context, String message, String resultItemBeen, View.OnClickListener onClickListener) {
        this.context = context;
        activity = (Activity) context;
        this.message = message;
        this.onClickListener = onClickListener;
        propDialog = new Dialog(context, ResUtils.getIdByName(context,"style", "quaberio_style_405"));
        propDialog.setCancelable(true);

        view = LayoutInflater.from(context).inflate(ResUtils.getIdByName(context,"layout","f_quaberio_layout_47"), null, false);
        final Window window = propDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        initUI(resultItemBeen);
        ViewBinder.getInstance().bind(view);
        propDialog.setContentView(view);
    }

    public void initUI(String resultItemBeen) {
        ImageView close = view.findViewById(ResUtils.getIdByName(context,"id","layout_res_broccoli_id_12"));
        TextView quaberio_dialog_layout_tips_title = view.findViewById(ResUtils.getIdByName(context,"id","layout_res_broccoli_id_11"));
        TextView quaberio_dialog_layout_tips_tv = view.findViewById(ResUtils.getIdByName(context,"id","layout_res_broccoli_id_9"));
        TextView quaberio_dialog_tips_ok= view.findViewById(ResUtils.getIdByName(context,"id","layout_res_broccoli_id_13"));
        HorizontalListView  quaberio_dialog_gift_list_view= view.findViewById(ResUtils.getIdByName(context,"id","layout_res_broccoli_id_10"));

        // When resultItemBeen is null the list is left empty after clearing, so the gift row shows
        // no items. Otherwise the parsed list replaces it.
        listItems.clear();
        if(resultItemBeen!=null){
            listItems= JsonFactory.getInstance().jsonToList(resultItemBeen,KaKaoLoginHaoLiBean.GiftsBean.GiftsItemsBean.class);

        }

        // When initUI is called from the constructor, title is still null. A title set afterwards
        // comes from setTitle, which writes both the field and the view.
        if(title!=null) quaberio_dialog_layout_tips_title.setText(title);
        // Each initUI call builds a new adapter around the current listItems reference.
        kakaoDialogGiftItemAdpater=new KakaoDialogGiftItemAdpater(activity,listItems);
        quaberio_dialog_gift_list_view.setAdapter(kakaoDialogGiftItemAdpater);
        kakaoDialogGiftItemAdpater.notifyDataSetChanged();
        quaberio_dialog_layout_tips_tv.setText(message);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                propDialog.dismiss();
            }
        });
        quaberio_dialog_tips_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens before the caller's listener runs, and a null listener is
                // allowed.
                propDialog.dismiss();
                if(onClickListener!=null)
                    onClickListener.onClick(v);
            }
        });
    }
    /**
     * This writes the view directly, so it takes effect after construction. The field keeps the
     * title in case initUI runs again.
     */
    public void setTitle(String text) {
        this.title=text;
        ((TextView) view.findViewById(ResUtils.getIdByName(context,"id","layout_res_broccoli_id_11"))).setText(text);
    }

    public void show() {
        if (!propDialog.isShowing()) {
            propDialog.show();

        }
    }

    public void dismiss() {
        if (propDialog != null) propDialog.dismiss();
    }

    public void setCancelable(boolean cancelable) {
        propDialog.setCancelable(cancelable);
    }


    public boolean isShow() {
        return propDialog.isShowing();
    }

}
