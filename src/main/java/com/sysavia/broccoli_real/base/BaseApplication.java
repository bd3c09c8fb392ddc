/*
 * At process start, stores the application context in SuperUtil, runs EncryptedDataHolder's key
 * check, then fetches the UTDID on a separate thread.
 */
package com.sysavia.broccoli_real.base;

import android.app.Application;

import com.sysavia.broccoli_real.superutil.EncryptedDataHolder;
import com.sysavia.broccoli_real.superutil.SuperUtil;

public class BaseApplication extends Application {

  @Override public void onCreate() {
    super.onCreate();
    SuperUtil.context = getApplicationContext();
    EncryptedDataHolder.getInstance(this).checkKeys();
    new UtdidThread(this).start();
  }
}
