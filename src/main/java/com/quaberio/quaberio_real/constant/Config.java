package com.quaberio.quaberio_real.constant;

import com.sysavia.broccoli_real.superutil.SuperUtil;

import sdk.bridge.ResUtils;

/**
 * The GM module's state: the images it has (the app's drawables, by name) and whether the luck
 * package is open.
 */
public final class Config {
    private static Config instance;
    private boolean luckPackageOpen;

    public static synchronized Config getInstance() {
        if (instance == null) {
            instance = new Config();
        }
        return instance;
    }

    public boolean containsResources(String name) {
        return ResUtils.getIdByName(SuperUtil.getContext(), "drawable", name) != 0;
    }

    public void setLuckPackageOpen(boolean open) {
        luckPackageOpen = open;
    }
}
