package com.sysavia.broccoli_real.common.bean;

/**
 * Builds the SDK's broadcast action names.
 */
public final class ActionNames {
    public static String concat(String prefix, String name) {
        return prefix + name;
    }
}
