/*
 * Connects RentParkingActivity's view fields to its layout. The constructor looks up each id under
 * a root view and stores the typed view in the matching field, and unbind sets those fields back
 * to null. Each binding instance serves one activity and can be unbound only once.
 */
package com.us150804.youlife.shareparking.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class RentParkingActivity_ViewBinding implements Unbinder {
  private RentParkingActivity target;

  @UiThread
  public RentParkingActivity_ViewBinding(RentParkingActivity target) {
    // With no explicit root, the lookups start from the window's decor view, which covers
    // everything the activity has set as its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentParkingActivity_ViewBinding(RentParkingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different class; the
    // quoted field name goes into that error message.
    target.tvParkingName = Utils.findRequiredViewAsType(source, R.id.tvParkingName, "field 'tvParkingName'", TextView.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.etDescribe, "field 'etDescribe'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.etStartPeople = Utils.findRequiredViewAsType(source, R.id.etStartPeople, "field 'etStartPeople'", EditText.class);
    target.etSharePhone = Utils.findRequiredViewAsType(source, R.id.etSharePhone, "field 'etSharePhone'", EditText.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvEveryDay = Utils.findRequiredViewAsType(source, R.id.tvEveryDay, "field 'tvEveryDay'", TextView.class);
    target.tvEveryWeek = Utils.findRequiredViewAsType(source, R.id.tvEveryWeek, "field 'tvEveryWeek'", TextView.class);
    // tvWeek is looked up as a GridView, so the view with this id in the layout has to be a
    // GridView or a subclass of it.
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tvWeek, "field 'tvWeek'", GridView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvRent = Utils.findRequiredViewAsType(source, R.id.tvRent, "field 'tvRent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentParkingActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so after this the binding no longer holds a reference
    // to the activity.
    this.target = null;

    target.tvParkingName = null;
    target.etDescribe = null;
    target.tvNumber = null;
    target.etStartPeople = null;
    target.etSharePhone = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvEveryDay = null;
    target.tvEveryWeek = null;
    target.tvWeek = null;
    target.tvPrice = null;
    target.tvRent = null;
  }
}
