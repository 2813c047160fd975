/*
 * Binds the views of WaterDetailActivity's layout to its fields and releases them again, following
 * ButterKnife's Unbinder contract. Construction looks up sixteen views by resource id in a source
 * view and assigns each one to the matching activity field, so the layout must contain every id
 * with the stated widget type. unbind must run later, exactly once, to null those fields and drop
 * the activity reference.
 */
package com.us150804.youlife.bluetoothwater.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class WaterDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which marks the bindings as
   * cleared.
   */
  private WaterDetailActivity target;

  @UiThread
  public WaterDetailActivity_ViewBinding(WaterDetailActivity target) {
    // With no explicit source, views are searched in the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterDetailActivity_ViewBinding(WaterDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type; the quoted string only labels that error.
    target.tvDeviceNum = Utils.findRequiredViewAsType(source, R.id.tvDeviceNum, "field 'tvDeviceNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvWater = Utils.findRequiredViewAsType(source, R.id.tvWater, "field 'tvWater'", TextView.class);
    target.rvMoney = Utils.findRequiredViewAsType(source, R.id.rvMoney, "field 'rvMoney'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.cbZhifubao = Utils.findRequiredViewAsType(source, R.id.cbZhifubao, "field 'cbZhifubao'", CheckBox.class);
    target.llWaterCardPay = Utils.findRequiredViewAsType(source, R.id.llWaterCardPay, "field 'llWaterCardPay'", LinearLayout.class);
    target.ivPayWaterCard = Utils.findRequiredViewAsType(source, R.id.ivPayWaterCard, "field 'ivPayWaterCard'", ImageView.class);
    target.llNoCard = Utils.findRequiredViewAsType(source, R.id.llNoCard, "field 'llNoCard'", LinearLayout.class);
    target.tvApplyCard = Utils.findRequiredViewAsType(source, R.id.tvApplyCard, "field 'tvApplyCard'", TextView.class);
    target.llHasCard = Utils.findRequiredViewAsType(source, R.id.llHasCard, "field 'llHasCard'", LinearLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvReCharge = Utils.findRequiredViewAsType(source, R.id.tvReCharge, "field 'tvReCharge'", TextView.class);
    target.cbWaterCard = Utils.findRequiredViewAsType(source, R.id.cbWaterCard, "field 'cbWaterCard'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterDetailActivity target = this.target;
    // A second unbind call is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call sees the bindings as already gone.
    this.target = null;

    // Nulling every bound field lets the views be collected along with the destroyed layout.
    target.tvDeviceNum = null;
    target.tvPrice = null;
    target.tvAddress = null;
    target.tvWater = null;
    target.rvMoney = null;
    target.tvMoney = null;
    target.tvPay = null;
    target.cbZhifubao = null;
    target.llWaterCardPay = null;
    target.ivPayWaterCard = null;
    target.llNoCard = null;
    target.tvApplyCard = null;
    target.llHasCard = null;
    target.tvBalance = null;
    target.tvReCharge = null;
    target.cbWaterCard = null;
  }
}
