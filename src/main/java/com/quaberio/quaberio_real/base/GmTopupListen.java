/*
 * Listener with two callbacks, one taking a menu id and the other a goods id.
 */
package com.quaberio.quaberio_real.base;

public interface GmTopupListen {
    void onTopupClick(String menuId);
    void onPayGoods(String gid);//固定礼包支付点击通知
}
