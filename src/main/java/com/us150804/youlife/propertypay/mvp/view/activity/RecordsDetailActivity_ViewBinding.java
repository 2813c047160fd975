/*
 * Butterknife binder for the records detail activity. The constructor finds each annotated view by
 * its ID under a root view and stores it in the matching activity field. unbind later clears those
 * fields and may run only once per binder. The activity fields must therefore be non-private, and
 * every ID must exist in the layout with a compatible type.
 */
package com.us150804.youlife.propertypay.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;
import com.us150804.youlife.app.widget.ItemTextNext;

public class RecordsDetailActivity_ViewBinding implements Unbinder {
  private RecordsDetailActivity target;

  @UiThread
  public RecordsDetailActivity_ViewBinding(RecordsDetailActivity target) {
    // With no root given, the window's decor view serves as the root, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordsDetailActivity_ViewBinding(RecordsDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is missing from the layout or the view cannot be cast
    // to the field's type, so a layout change that drops or retypes a view fails here at bind
    // time.
    target.rvPaidFee = Utils.findRequiredViewAsType(source, R.id.rvPaidFee, "field 'rvPaidFee'", RecyclerView.class);
    target.tvPropertyName = Utils.findRequiredViewAsType(source, R.id.tvPropertyName, "field 'tvPropertyName'", TextView.class);
    target.tvPaidFee = Utils.findRequiredViewAsType(source, R.id.tvPaidFee, "field 'tvPaidFee'", TextView.class);
    target.itnBillingId = Utils.findRequiredViewAsType(source, R.id.itnBillingId, "field 'itnBillingId'", ItemTextNext.class);
    target.itnCreateTime = Utils.findRequiredViewAsType(source, R.id.itnCreateTime, "field 'itnCreateTime'", ItemTextNext.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.itnChargeItemName = Utils.findRequiredViewAsType(source, R.id.itnChargeItemName, "field 'itnChargeItemName'", ItemTextNext.class);
    target.itnBeginEndTime = Utils.findRequiredViewAsType(source, R.id.itnBeginEndTime, "field 'itnBeginEndTime'", ItemTextNext.class);
    target.itnTotalFee = Utils.findRequiredViewAsType(source, R.id.itnTotalFee, "field 'itnTotalFee'", ItemTextNext.class);
    target.itnBalanceFee = Utils.findRequiredViewAsType(source, R.id.itnBalanceFee, "field 'itnBalanceFee'", ItemTextNext.class);
    target.itnDiscountFee = Utils.findRequiredViewAsType(source, R.id.itnDiscountFee, "field 'itnDiscountFee'", ItemTextNext.class);
    target.itnChargeItemTime = Utils.findRequiredViewAsType(source, R.id.itnChargeItemTime, "field 'itnChargeItemTime'", ItemTextNext.class);
    target.itnCategoryName = Utils.findRequiredViewAsType(source, R.id.itnCategoryName, "field 'itnCategoryName'", ItemTextNext.class);
    target.itnOderNum = Utils.findRequiredViewAsType(source, R.id.itnOderNum, "field 'itnOderNum'", ItemTextNext.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tvYuan, "field 'tvYuan'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    // viewLine is a plain View field, so it is found without a type check.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordsDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding references to its views after unbinding;
    // subclasses that override unbind must call this method.
    target.rvPaidFee = null;
    target.tvPropertyName = null;
    target.tvPaidFee = null;
    target.itnBillingId = null;
    target.itnCreateTime = null;
    target.tvCommunity = null;
    target.itnChargeItemName = null;
    target.itnBeginEndTime = null;
    target.itnTotalFee = null;
    target.itnBalanceFee = null;
    target.itnDiscountFee = null;
    target.itnChargeItemTime = null;
    target.itnCategoryName = null;
    target.itnOderNum = null;
    target.tvYuan = null;
    target.tvDescription = null;
    target.viewLine = null;
  }
}
