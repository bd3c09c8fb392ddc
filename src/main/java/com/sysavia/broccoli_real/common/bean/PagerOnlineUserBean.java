package com.sysavia.broccoli_real.common.bean;

/**
 * One player online: the role, its minutes online and what it has recharged.
 */
public class PagerOnlineUserBean {
    private String roleId;
    private String roleName;
    private String playerOnlineTime;
    private String playerRechargeMoney;

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getPlayerOnlineTime() {
        return playerOnlineTime;
    }

    public String getPlayerRechargeMoney() {
        return playerRechargeMoney;
    }
}
