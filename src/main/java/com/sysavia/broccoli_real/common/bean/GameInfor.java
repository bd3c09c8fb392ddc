/*
 * A plain Serializable holder with one getter and setter pair for each of its twelve fields; no
 * setter checks or converts its value. Every field is a String, level, money, experience and vip
 * included, so numeric values arrive as text and the reader must parse them. Default Java
 * serialization keys on field names, so renaming a field changes the serialized form.
 */
package com.sysavia.broccoli_real.common.bean;

import java.io.Serializable;

/**
 * The role the game reports: created, levelled up or entering a server.
 */
public class GameInfor implements Serializable {
    /**
     * Names mix snake_case with one camelCase field, partyName; each accessor repeats its field's
     * spelling exactly.
     */
    private String role_type;
    private String service_name;
    private String service_id;
    private String role_id;
    private String role_name;
    /**
     * Held as text; a level of 10 is stored as "10", not as a number.
     */
    private String role_level;
    private String describe;
    private String money;
    private String experience;
    private String vip;
    private String partyName;
    /**
     * Held as text, with no format imposed by this class.
     */
    private String role_time;

    public String getRole_type() {
        return role_type;
    }

    public void setRole_type(String role_type) {
        this.role_type = role_type;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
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

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getRole_time() {
        return role_time;
    }

    public void setRole_time(String role_time) {
        this.role_time = role_time;
    }
}
