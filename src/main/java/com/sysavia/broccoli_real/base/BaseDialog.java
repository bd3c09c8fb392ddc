/*
 * Dialog base that takes its style from ResourceIds and cannot be cancelled by the back key or an
 * outside touch. On creation it always inflates one fixed layout name and binds views through
 * ViewInjector. show and dismiss ignore calls that would not change visibility.
 */
package com.sysavia.broccoli_real.base;

import app.inject.ViewInjector;
import sdk.bridge.ResourceIds;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

public abstract class BaseDialog extends Dialog implements ViewFinder {

  public final Context context;
  public ResourceIds resUtil;

  public BaseDialog(Activity context) {
    super(context, ResourceIds.getInstance().getStyleId());
    this.context = context;
    // Sets resUtil, so it must run here in the constructor, before onCreate and find_id use it.
    initWindow();
  }

  @Override public final void onItemClick(AdapterView parent, View view, int position, long id) {

  }

  @Override public final View find_id(String name) {
    return findViewById(resUtil.getResId(name, "id"));
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String layout = "f_broccoli_layout_253";
    if (TextUtils.isEmpty(layout)){
      throw new RuntimeException("布局不能为空");
    }
    setContentView(View.inflate(context, resUtil.getResId(layout, "layout"), null));
    ViewInjector.injectViews(this);
  }

  /**
   * 防止重复show and dismiss
   */
  @Override public final synchronized void show() {
    // A repeated show while the dialog is already visible returns here instead of showing it
    // again.
    if (isShowing()) {
      return;
    }
    super.show();
  }

  @Override public final synchronized void dismiss() {
    // Returns early when hidden, so dismissing twice, or before showing, does nothing.
    if (!isShowing()) {
      return;
    }
    super.dismiss();
  }

  public final void initWindow() {
    getWindow();
    final WindowManager windowManager =
        (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    windowManager.getDefaultDisplay().getHeight();
    windowManager.getDefaultDisplay().getWidth();
    resUtil = ResourceIds.getInstance();
    setCancelable(false);
    setCanceledOnTouchOutside(false);
  }
}
