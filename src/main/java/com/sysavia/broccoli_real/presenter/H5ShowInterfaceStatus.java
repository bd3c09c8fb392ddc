/*
 * Callback pair telling a caller whether an H5 show succeeded or failed.
 */
package com.sysavia.broccoli_real.presenter;

public interface H5ShowInterfaceStatus {
    void H5ShowSuccess();
    void H5ShowFail();
}
