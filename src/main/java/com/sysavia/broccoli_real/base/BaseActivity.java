/*
 * Base screen that, on creation, plays an enter transition, inflates the layout named by the
 * subclass's layout(), binds views through ViewInjector and then hands control to set_context,
 * while finish plays an exit transition. Subclasses supply layout() and set_context, and can turn
 * both transitions off by returning false from isOverride.
 */
package com.sysavia.broccoli_real.base;

import app.inject.ViewInjector;
import sdk.bridge.ResUtils;
import sdk.bridge.ResourceIds;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

public abstract class BaseActivity extends FragmentActivity implements ViewFinder, View.OnClickListener {

  protected ResourceIds resUtil;

  public abstract void set_context(Bundle savedInstanceState);

  public abstract String layout();

  @Override public void onCreate(Bundle savedInstanceState) {
    if (isOverride()) {
      overridePendingTransition(ResUtils.getIdByName(this, "anim", "f_broccoli_anim_30"),
          ResUtils.getIdByName(this, "anim", "f_broccoli_anim_31"));
    }
    // Passing null rather than the saved bundle means the framework restores no saved state, such
    // as fragments, though the bundle still reaches set_context.
    super.onCreate(null);
    resUtil = ResourceIds.getInstance();
    String layout = layout();
    if (TextUtils.isEmpty(layout)){
      throw new RuntimeException("布局不能为空");
    }
    setContentView(resUtil.getResId(layout, "layout"));
    // Runs after setContentView so the views exist, and before set_context so subclasses find them
    // already bound.
    ViewInjector.injectViews(this);
    set_context(savedInstanceState);
  }

  @Override public void onClick(View v) {}

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {}

  @Override public void onDestroy() {
    super.onDestroy();
  }

  @Override public View find_id(String name) {
    return findViewById(resUtil.getResId(name, "id"));
  }

  @Override public void finish() {
    super.finish();
    if (isOverride()) {
      overridePendingTransition(0, ResUtils.getIdByName(this, "anim", "f_broccoli_anim_33"));
    }
  }

  public boolean isOverride(){
    return true;
  }
}
