/*
 * Binds all sixteen views of the bill-detail screen: the constructor looks up each id under the
 * source view and assigns it, typed, to the matching activity field, and unbind nulls those same
 * fields. The activity reads these fields, so it can use them only between binding and unbind.
 */
package com.us150804.youlife.propertypay.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;
import com.us150804.youlife.app.widget.ItemTextNext;

public class PropertyPayDetailActivity_ViewBinding implements Unbinder {
  private PropertyPayDetailActivity target;

  @UiThread
  public PropertyPayDetailActivity_ViewBinding(PropertyPayDetailActivity target) {
    // Defaults the search root to the decor view, which covers all the content the activity has
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyPayDetailActivity_ViewBinding(PropertyPayDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws at bind time, naming
    // the quoted field in the message, instead of leaving the field null.
    target.rvPaidFee = Utils.findRequiredViewAsType(source, R.id.rvPaidFee, "field 'rvPaidFee'", RecyclerView.class);
    target.tvPropertyName = Utils.findRequiredViewAsType(source, R.id.tvPropertyName, "field 'tvPropertyName'", TextView.class);
    target.tvPaidFee = Utils.findRequiredViewAsType(source, R.id.tvPaidFee, "field 'tvPaidFee'", TextView.class);
    target.tvPaymentCloseDate = Utils.findRequiredViewAsType(source, R.id.tvPaymentCloseDate, "field 'tvPaymentCloseDate'", TextView.class);
    // These fields are cast to the ItemTextNext widget, so the layout must use that class for
    // these ids.
    target.itnBillingId = Utils.findRequiredViewAsType(source, R.id.itnBillingId, "field 'itnBillingId'", ItemTextNext.class);
    target.itnCreateTime = Utils.findRequiredViewAsType(source, R.id.itnCreateTime, "field 'itnCreateTime'", ItemTextNext.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.itnChargeItemName = Utils.findRequiredViewAsType(source, R.id.itnChargeItemName, "field 'itnChargeItemName'", ItemTextNext.class);
    target.itnBeginEndTime = Utils.findRequiredViewAsType(source, R.id.itnBeginEndTime, "field 'itnBeginEndTime'", ItemTextNext.class);
    target.itnTotalFee = Utils.findRequiredViewAsType(source, R.id.itnTotalFee, "field 'itnTotalFee'", ItemTextNext.class);
    target.itnBalanceFee = Utils.findRequiredViewAsType(source, R.id.itnBalanceFee, "field 'itnBalanceFee'", ItemTextNext.class);
    target.itnDiscountFee = Utils.findRequiredViewAsType(source, R.id.itnDiscountFee, "field 'itnDiscountFee'", ItemTextNext.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tvYuan, "field 'tvYuan'", TextView.class);
    target.llEnd = Utils.findRequiredViewAsType(source, R.id.llEnd, "field 'llEnd'", LinearLayout.class);
    target.llNOEnd = Utils.findRequiredViewAsType(source, R.id.llNOEnd, "field 'llNOEnd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyPayDetailActivity target = this.target;
    // Dropping target first makes a repeated unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity; code that reads them after this
    // point gets null.
    target.rvPaidFee = null;
    target.tvPropertyName = null;
    target.tvPaidFee = null;
    target.tvPaymentCloseDate = null;
    target.itnBillingId = null;
    target.itnCreateTime = null;
    target.tvCommunity = null;
    target.itnChargeItemName = null;
    target.itnBeginEndTime = null;
    target.itnTotalFee = null;
    target.itnBalanceFee = null;
    target.itnDiscountFee = null;
    target.tvPay = null;
    target.tvYuan = null;
    target.llEnd = null;
    target.llNOEnd = null;
  }
}
