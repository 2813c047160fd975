/*
 * Binds PaymentRecordsActivity's rvProperty and mSwipe fields to the views with matching ids under
 * a root view, and sets them back to null on unbind. The one-argument constructor uses the
 * activity window's decor view as that root. findRequiredViewAsType fails when a view is missing
 * or has the wrong type.
 */
package com.us150804.youlife.propertypay.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;
import com.us150804.youlife.views.superrefresh.ScrollSuperRefreshLayout;

public class PaymentRecordsActivity_ViewBinding implements Unbinder {
  private PaymentRecordsActivity target;

  @UiThread
  public PaymentRecordsActivity_ViewBinding(PaymentRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentRecordsActivity_ViewBinding(PaymentRecordsActivity target, View source) {
    this.target = target;

    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rvProperty, "field 'rvProperty'", RecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.mSwipe, "field 'mSwipe'", ScrollSuperRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentRecordsActivity target = this.target;
    // The first unbind clears target, so any later call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProperty = null;
    target.mSwipe = null;
  }
}
