package com.sysavia.broccoli_real.service;

import java.util.List;

/**
 * A push from the push server (WebSocketService), as Gson reads it: its code, its commandId and
 * what it carries for the float ball.
 */
public class SerViceActiveDataBean {
    private int code;
    private int commandId;
    private Data data;

    public int getCode() {
        return code;
    }

    public int getCommandId() {
        return commandId;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /** The gift hint (html, with rgb() colours in the marquee's). */
        private String giftWriting;
        private List<String> newGiftWriting;
        /** 1 when the user already took the gift. */
        private int isGetGift;
        /** 1 when the hint is shown. */
        private int onclick;
        /** 10: a page of the game (popupIndex, popupOpenUrl, popupParam); 99: a page in the browser. */
        private int popupType;
        private String popupOpenUrl;
        private String popupIndex;
        private String popupParam;
        private String popupCloseUrl;
        /** The unread messages (10010), or the seconds a marquee text stays. */
        private int num;
        /** The seconds the marquee window stays. */
        private int pmdSustainTime;

        public String getGiftWriting() {
            return giftWriting;
        }

        public List<String> getNewGiftWriting() {
            return newGiftWriting;
        }

        public int getIsGetGift() {
            return isGetGift;
        }

        public int getOnclick() {
            return onclick;
        }

        public int getPopupType() {
            return popupType;
        }

        public String getPopupOpenUrl() {
            return popupOpenUrl;
        }

        public String getPopupIndex() {
            return popupIndex;
        }

        public String getPopupParam() {
            return popupParam;
        }

        public String getPopupCloseUrl() {
            return popupCloseUrl;
        }

        public int getNum() {
            return num;
        }

        public int getPmdSustainTime() {
            return pmdSustainTime;
        }
    }
}
