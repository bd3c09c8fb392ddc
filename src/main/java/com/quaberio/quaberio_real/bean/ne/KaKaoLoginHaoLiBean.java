package com.quaberio.quaberio_real.bean.ne;

import java.util.List;

/** The Kakao login gift: the notice's text and the gifts' items. */
public class KaKaoLoginHaoLiBean {
    private String content;
    private GiftsBean gifts;

    public String getContent() {
        return content;
    }

    public GiftsBean getGifts() {
        return gifts;
    }

    public static class GiftsBean {
        private List<GiftsItemsBean> items;

        public List<GiftsItemsBean> getItems() {
            return items;
        }

        public static class GiftsItemsBean extends GiftBean {
        }
    }
}
