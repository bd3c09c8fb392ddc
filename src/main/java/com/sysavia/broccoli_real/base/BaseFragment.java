/*
 * Fragment base that inflates getLayoutId(), runs initView and initData, and calls lazyLoad once
 * the view exists and the fragment counts as visible. This happens both at view creation and
 * whenever setUserVisibleHint reports it visible. Clicks go to onViewClick, and views are found by
 * resource name through a cache.
 */
package com.sysavia.broccoli_real.base;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysavia.broccoli_real.presenter.SuperHelper;

import sdk.bridge.ResUtils;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

  public SparseArray<View> viewCache;
  public View rootView;
  /**
   * Starts true so a fragment that is never given a visibility hint still lazy-loads from
   * onCreateView.
   */
  public boolean isVisible = true;
  public boolean isInit;

  @Override public final void onClick(View v) {
    onViewClick(v);
  }

  public abstract void onViewClick(View v);

  @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // A new cache is made on each view creation, so views from an earlier rootView are never
    // returned.
    viewCache = new SparseArray<>();
    rootView = inflater.inflate(getLayoutId(), container, false);
    initView();
    isInit = true;//这里执行懒加载方法
    initData();
    if (isInit && isVisible) {
      lazyLoad();
    }
    return rootView;
  }

  public abstract int getLayoutId();

  /**
   * 初始化view
   */
  public abstract void initView();

  /**
   * 初始化数据
   */
  public abstract void initData();

  /**
   * 可见且已初始化时懒加载
   */
  public abstract void lazyLoad();

  @Override public final void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      isVisible = true;
      // Runs on every visible hint, so a fragment shown, hidden and shown again loads twice;
      // before onCreateView, isInit is false and only initData runs, with rootView still null.
      initData();
      if (isInit && isVisible) {
        lazyLoad();
      }
    } else {
      isVisible = false;
    }
  }

  public final View findViewByName(String name) {
    int id = ResUtils.getIdByName(SuperHelper.geApi().getContext(), "id", name);
    // Returns null until onCreateView has set rootView; otherwise each id is looked up once and
    // then served from viewCache.
    if (rootView != null) {
      View target = viewCache.get(id);
      if (target == null) {
        target = rootView.findViewById(id);
        viewCache.put(id, target);
      }
      return target;
    }
    return null;
  }

  @Override public final Context getContext() {
    return SuperHelper.geApi().getContext();
  }

  public static int getResId(String name) {
    return ResUtils.getIdByName(SuperHelper.geApi().getContext(), "id", name);
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }
}
