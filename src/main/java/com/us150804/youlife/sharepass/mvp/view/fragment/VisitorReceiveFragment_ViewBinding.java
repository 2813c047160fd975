/*
 * Fills a VisitorReceiveFragment's refresh layout and recycler view from its root view by id, and
 * unbind drops them again.
 */
package com.us150804.youlife.sharepass.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.us150804.youlife.R;

public class VisitorReceiveFragment_ViewBinding implements Unbinder {
  private VisitorReceiveFragment target;

  /**
   * Each lookup throws if the id is absent or the view has another type, so neither field is left
   * null once construction returns.
   */
  @UiThread
  public VisitorReceiveFragment_ViewBinding(VisitorReceiveFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorReceiveFragment target = this.target;
    // Both views were set in the constructor, so a repeated unbind finds target already null and
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
