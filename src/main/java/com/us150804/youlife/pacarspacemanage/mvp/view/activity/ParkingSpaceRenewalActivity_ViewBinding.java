/*
 * Binds the renewal screen's four view fields by id and clears them again on unbind.
 */
package com.us150804.youlife.pacarspacemanage.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class ParkingSpaceRenewalActivity_ViewBinding implements Unbinder {
  private ParkingSpaceRenewalActivity target;

  @UiThread
  public ParkingSpaceRenewalActivity_ViewBinding(ParkingSpaceRenewalActivity target) {
    // With no root view given, it searches the activity's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingSpaceRenewalActivity_ViewBinding(ParkingSpaceRenewalActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is the wrong type, so
    // the layout must contain all four ids.
    target.tvParkSpaceRenewalStartDate = Utils.findRequiredViewAsType(source, R.id.tvParkSpaceRenewalStartDate, "field 'tvParkSpaceRenewalStartDate'", TextView.class);
    target.tvParkSpaceRenewalEndDate = Utils.findRequiredViewAsType(source, R.id.tvParkSpaceRenewalEndDate, "field 'tvParkSpaceRenewalEndDate'", TextView.class);
    target.etParkSpaceRenewalRent = Utils.findRequiredViewAsType(source, R.id.etParkSpaceRenewalRent, "field 'etParkSpaceRenewalRent'", EditText.class);
    target.tvParkSpaceRenewalPost = Utils.findRequiredViewAsType(source, R.id.tvParkSpaceRenewalPost, "field 'tvParkSpaceRenewalPost'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingSpaceRenewalActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity holding views after unbind, and any later access to
    // them is a NullPointerException.
    target.tvParkSpaceRenewalStartDate = null;
    target.tvParkSpaceRenewalEndDate = null;
    target.etParkSpaceRenewalRent = null;
    target.tvParkSpaceRenewalPost = null;
  }
}
