/*
 * Binds the activity's four view fields to views in its layout by id and clears them on unbind.
 * Binding throws if a required view is missing or has the wrong type.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.us150804.youlife.R;

public class MeBalanceActivity_ViewBinding implements Unbinder {
  private MeBalanceActivity target;

  @UiThread
  public MeBalanceActivity_ViewBinding(MeBalanceActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeBalanceActivity_ViewBinding(MeBalanceActivity target, View source) {
    this.target = target;

    target.tvMeBalanceNow = Utils.findRequiredViewAsType(source, R.id.tvMeBalanceNow, "field 'tvMeBalanceNow'", TextView.class);
    target.tvMeBalanceWithdraw = Utils.findRequiredViewAsType(source, R.id.tvMeBalanceWithdraw, "field 'tvMeBalanceWithdraw'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeBalanceActivity target = this.target;
    // A second unbind throws because target was cleared by the first; afterwards the activity's
    // view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMeBalanceNow = null;
    target.tvMeBalanceWithdraw = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
