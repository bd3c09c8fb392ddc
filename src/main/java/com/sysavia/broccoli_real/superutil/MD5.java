package com.sysavia.broccoli_real.superutil;

/**
 * The sign digest: the same lower-case hex MD5 as EncryptedDataHolder.MD5.
 */
public final class MD5 {
    public static String String2MD5Method1(String text) {
        return EncryptedDataHolder.getInstance(SuperUtil.getContext()).MD5(text);
    }
}
