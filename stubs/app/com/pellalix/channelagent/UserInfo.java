// Stand-in for the game that embeds this SDK (a host, not rebuilt): the game's current role.
package com.pellalix.channelagent;

public class UserInfo {
    private final long roleId;
    private final String roleName;
    private final int roleLevel;
    private final int zoneId;
    private final String zoneName;
    private final long diamond;
    private final int vip;
    private final String partyName;

    public UserInfo(long roleId, String roleName, int roleLevel, int zoneId, String zoneName, long diamond, int vip, String partyName) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.zoneId = zoneId;
        this.zoneName = zoneName;
        this.diamond = diamond;
        this.vip = vip;
        this.partyName = partyName;
    }

    public long GetRoleId() {
        return roleId;
    }

    public String GetRoleName() {
        return roleName;
    }

    public int GeteRoleLevel() {
        return roleLevel;
    }

    public int GetZoneId() {
        return zoneId;
    }

    public String GetZoneName() {
        return zoneName;
    }

    public long GetDiamond() {
        return diamond;
    }

    public int GetVip() {
        return vip;
    }

    public String GetPartyName() {
        return partyName;
    }
}
