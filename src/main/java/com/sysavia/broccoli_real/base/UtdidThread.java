/*
 * Background thread that calls SuperUtil.getUTDID with the application once, keeping that call off
 * the main thread.
 */
package com.sysavia.broccoli_real.base;

import com.sysavia.broccoli_real.superutil.SuperUtil;

public final class UtdidThread extends Thread {

  public final BaseApplication app;

  public UtdidThread(BaseApplication application) {
    this.app = application;
  }

  @Override public final void run() {
    super.run();
    SuperUtil.getUTDID(app);
  }
}
