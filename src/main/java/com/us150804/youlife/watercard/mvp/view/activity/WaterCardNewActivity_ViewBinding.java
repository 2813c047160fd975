/*
 * Binds WaterCardNewActivity's six view fields to views found by id, and clears them again later.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root. unbind sets the fields back to null so the activity no longer holds the views.
 */
package com.us150804.youlife.watercard.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class WaterCardNewActivity_ViewBinding implements Unbinder {
  private WaterCardNewActivity target;

  @UiThread
  public WaterCardNewActivity_ViewBinding(WaterCardNewActivity target) {
    // Uses the whole window as the search root, so the content layout must already be in place or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterCardNewActivity_ViewBinding(WaterCardNewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.tvViewDevice = Utils.findRequiredViewAsType(source, R.id.tvViewDevice, "field 'tvViewDevice'", TextView.class);
    target.rvMoney = Utils.findRequiredViewAsType(source, R.id.rvMoney, "field 'rvMoney'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterCardNewActivity target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompany = null;
    target.tvCommunity = null;
    target.tvViewDevice = null;
    target.rvMoney = null;
    target.tvMoney = null;
    target.tvPay = null;
  }
}
