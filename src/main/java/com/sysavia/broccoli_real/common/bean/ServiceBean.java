package com.sysavia.broccoli_real.common.bean;

/**
 * A game server as ServiceListDialog lists it: its name, its opening time and its open status
 * (0 or 1, each shown in its own block).
 */
public class ServiceBean {
    private String serviceName;
    private String openTime;
    private int openStatus;

    public String getServiceName() {
        return serviceName;
    }

    public String getOpenTime() {
        return openTime;
    }

    public int getOpenStatus() {
        return openStatus;
    }
}
