/*
 * Binds the activity's seven view fields to views looked up by id under a root view, and clears
 * them again on unbind. Each lookup fails immediately if its id is missing from the layout or the
 * view has the wrong type.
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

public class WaterCardRechargeActivity_ViewBinding implements Unbinder {
  private WaterCardRechargeActivity target;

  @UiThread
  public WaterCardRechargeActivity_ViewBinding(WaterCardRechargeActivity target) {
    // With no root given, the activity window's decor view is used, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterCardRechargeActivity_ViewBinding(WaterCardRechargeActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the failure message when the view cannot be found or
    // cast.
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tvCardNum, "field 'tvCardNum'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvViewDevice = Utils.findRequiredViewAsType(source, R.id.tvViewDevice, "field 'tvViewDevice'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    target.rvMoney = Utils.findRequiredViewAsType(source, R.id.rvMoney, "field 'rvMoney'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterCardRechargeActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardNum = null;
    target.tvBalance = null;
    target.tvViewDevice = null;
    target.tvCompany = null;
    target.rvMoney = null;
    target.tvMoney = null;
    target.tvPay = null;
  }
}
