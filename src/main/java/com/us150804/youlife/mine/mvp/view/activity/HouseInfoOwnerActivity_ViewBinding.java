/*
 * Connects HouseInfoOwnerActivity's view fields to views in its layout, and disconnects them on
 * request. The constructor finds each view by resource id under a root view, which is the window's
 * decor view unless one is passed in. unbind nulls the same twelve fields and may run only once
 * for each binding object.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class HouseInfoOwnerActivity_ViewBinding implements Unbinder {
  private HouseInfoOwnerActivity target;

  @UiThread
  public HouseInfoOwnerActivity_ViewBinding(HouseInfoOwnerActivity target) {
    // The lookup searches the whole window, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseInfoOwnerActivity_ViewBinding(HouseInfoOwnerActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the root or the view
    // is not of the given class, so layout ids and field types must stay in step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tvVerify, "field 'tvVerify'", TextView.class);
    target.tvBuilding = Utils.findRequiredViewAsType(source, R.id.tvBuilding, "field 'tvBuilding'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.llFaceAuth = Utils.findRequiredViewAsType(source, R.id.llFaceAuth, "field 'llFaceAuth'", LinearLayout.class);
    target.tvFaceAuth = Utils.findRequiredViewAsType(source, R.id.tvFaceAuth, "field 'tvFaceAuth'", TextView.class);
    target.llShakeOpen = Utils.findRequiredViewAsType(source, R.id.llShakeOpen, "field 'llShakeOpen'", LinearLayout.class);
    target.llFaceAR = Utils.findRequiredViewAsType(source, R.id.llFaceAR, "field 'llFaceAR'", LinearLayout.class);
    target.tvSharePeopleNum = Utils.findRequiredViewAsType(source, R.id.tvSharePeopleNum, "field 'tvSharePeopleNum'", TextView.class);
    target.rvSharePeople = Utils.findRequiredViewAsType(source, R.id.rvSharePeople, "field 'rvSharePeople'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseInfoOwnerActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of silently
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvRight = null;
    target.tvName = null;
    target.tvVerify = null;
    target.tvBuilding = null;
    target.tvAddress = null;
    target.llFaceAuth = null;
    target.tvFaceAuth = null;
    target.llShakeOpen = null;
    target.llFaceAR = null;
    target.tvSharePeopleNum = null;
    target.rvSharePeople = null;
  }
}
