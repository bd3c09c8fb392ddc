package com.sysavia.broccoli_real.common;

import com.sysavia.broccoli_real.basics.base.BaseObj;

/**
 * The prop mall's reply: the user's GM coins and recharge sum (getInfo), or the payment's code (pay).
 */
public class GmShowPropMallBean extends BaseObj<GmShowPropMallBean.Data> {
    public static class Data {
        private String coin;
        private String sum;

        public String getCoin() {
            return coin;
        }

        public String getSum() {
            return sum;
        }
    }
}
