/*
 * A write-only holder: each field has a setter and none has a getter, so this class itself never
 * reads its values back. Fields left unset keep Java's defaults, 0 for gameId and platformId and
 * null for every String.
 */
package com.sysavia.broccoli_real.common;

/**
 * Who asks for the SDK's web page: the game, the user, the role and the device. It goes to the
 * page encrypted (SuperUserWebDialog.buildUserInfoRequest).
 */
public class BasePopRequest {
    /**
     * Only gameId and platformId are ints; every other id here, such as serviceId or userId, is a
     * String.
     */
    private int gameId;
    private int platformId;
    private String serviceId;
    private String serviceName;
    private String userId;
    /**
     * roleIdPublish and roleId are separate fields with separate setters; setting one leaves the
     * other unchanged.
     */
    private String roleIdPublish;
    private String roleId;
    private String roleName;
    private String packageName;
    private String devicesInfo;
    private String sdkVersion;
    private String deviceName;
    private String osType;
    private String systemVersion;
    /**
     * Only stores the string it is given; nothing in this class computes the value.
     */
    private String MD5;

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRoleIdPublish(String roleIdPublish) {
        this.roleIdPublish = roleIdPublish;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDevicesInfo(String devicesInfo) {
        this.devicesInfo = devicesInfo;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    /**
     * The parameter shadows the field, so the this prefix is what makes the assignment reach the
     * field.
     */
    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }
}
