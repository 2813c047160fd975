/*
 * Finds the swipe-refresh layout and recycler view by id under a root view, assigns them to a
 * WaterCardManagerActivity's fields, and clears those fields on unbind.
 */
package com.us150804.youlife.watercard.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class WaterCardManagerActivity_ViewBinding implements Unbinder {
  private WaterCardManagerActivity target;

  @UiThread
  public WaterCardManagerActivity_ViewBinding(WaterCardManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterCardManagerActivity_ViewBinding(WaterCardManagerActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw, and the quoted field name appears
    // in that error.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterCardManagerActivity target = this.target;
    // target is nulled on the first unbind, so calling unbind twice throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;
  }
}
