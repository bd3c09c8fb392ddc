package com.quaberio.quaberio_real.adapter;

import android.app.Activity;

import com.quaberio.quaberio_real.bean.ne.GiftBean;

import java.util.List;

/**
 * The gifts of the Kakao login notice: the same gift rows as the limited-purchase list.
 */
public class KakaoDialogGiftItemAdpater extends LimitedPurchasePackageTipsAdapter {
    @SuppressWarnings("unchecked")
    public KakaoDialogGiftItemAdpater(Activity activity, List<? extends GiftBean> items) {
        super(activity, (List<GiftBean>) items);
    }
}
