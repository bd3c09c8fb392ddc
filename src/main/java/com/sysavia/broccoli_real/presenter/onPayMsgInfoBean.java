/*
 * Holds an order id, a SupersdkPay object and a user id in fields set and read through plain
 * getters and setters.
 */
package com.sysavia.broccoli_real.presenter;

import com.sysavia.broccoli_real.common.bean.SupersdkPay;

public class onPayMsgInfoBean {

    private String orderId; //订单信息
    private SupersdkPay pay;
    private String SuperUserId;

    public String getOrderId() {
        return orderId;
    }

    public SupersdkPay getPay() {
        return pay;
    }

    public String getSuperUserId() {
        return SuperUserId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPay(SupersdkPay pay) {
        this.pay = pay;
    }

    public void setSuperUserId(String superUserId) {
        SuperUserId = superUserId;
    }

    /**
     * Quotes the two strings and embeds pay through its own toString; unset fields print as null.
     */
    @Override
    public String toString() {
        return "onPayMsgInfoBean{" +
                "orderId='" + orderId + '\'' +
                ", pay=" + pay +
                ", SuperUserId='" + SuperUserId + '\'' +
                '}';
    }
}
