/*
 * Connects ShareOrderActivity's view fields to its layout. The constructor looks up each id under
 * a root view and stores the typed view in the matching field, and unbind sets those fields back
 * to null. Each binding instance serves one activity and can be unbound only once.
 */
package com.us150804.youlife.shareparking.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class ShareOrderActivity_ViewBinding implements Unbinder {
  private ShareOrderActivity target;

  @UiThread
  public ShareOrderActivity_ViewBinding(ShareOrderActivity target) {
    // With no explicit root, the lookups start from the window's decor view, which covers
    // everything the activity has set as its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareOrderActivity_ViewBinding(ShareOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different class; the
    // quoted field name goes into that error message.
    target.tvParkingName = Utils.findRequiredViewAsType(source, R.id.tvParkingName, "field 'tvParkingName'", TextView.class);
    target.tvCancleShare = Utils.findRequiredViewAsType(source, R.id.tvCancleShare, "field 'tvCancleShare'", TextView.class);
    target.tvSharePeople = Utils.findRequiredViewAsType(source, R.id.tvSharePeople, "field 'tvSharePeople'", TextView.class);
    target.tvSharePhone = Utils.findRequiredViewAsType(source, R.id.tvSharePhone, "field 'tvSharePhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tvCircle, "field 'tvCircle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.rvOrderInfo = Utils.findRequiredViewAsType(source, R.id.rvOrderInfo, "field 'rvOrderInfo'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareOrderActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so after this the binding no longer holds a reference
    // to the activity.
    this.target = null;

    target.tvParkingName = null;
    target.tvCancleShare = null;
    target.tvSharePeople = null;
    target.tvSharePhone = null;
    target.tvName = null;
    target.tvLocation = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvCircle = null;
    target.tvPrice = null;
    target.rvOrderInfo = null;
    target.tvNodata = null;
    target.scrollView = null;
  }
}
