/*
 * A Serializable holder of one purchase, with a getter and setter pair for each of its twelve
 * fields and no checks in any setter. count is an int and money a float; every other field,
 * pay_time included, is a String. Unset fields keep Java's defaults: 0 for count, 0.0 for money
 * and null for the Strings.
 */
package com.sysavia.broccoli_real.common.bean;

import java.io.Serializable;

/**
 * One purchase as the game asks for it.
 */
public class SupersdkPay implements Serializable {
    private int count;
    private String game_order_sn;
    private String good_id;
    private String good_name;
    /**
     * A float keeps about seven significant digits; 12345.67 is held as 12345.669921875, and
     * Float.toString prints it back as "12345.67".
     */
    private float money;
    /**
     * Held as text, with no time format imposed by this class.
     */
    private String pay_time;
    private String remark;
    private String role_id;
    private String role_name;
    private String role_level;
    private String service_id;
    private String service_name;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGame_order_sn() {
        return game_order_sn;
    }

    public void setGame_order_sn(String game_order_sn) {
        this.game_order_sn = game_order_sn;
    }

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public String getGood_name() {
        return good_name;
    }

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }

    public float getMoney() {
        return money;
    }

    /**
     * Stores the float as passed, with no rounding or range check; a negative amount is kept as it
     * is.
     */
    public void setMoney(float money) {
        this.money = money;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getRole_level() {
        return role_level;
    }

    public void setRole_level(String role_level) {
        this.role_level = role_level;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }
}
