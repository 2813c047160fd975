/*
 * Binds the carport form activity's view fields to views looked up by id in a source view, and
 * clears those fields again on unbind. The constructor must run on the UI thread after the layout
 * is inflated, because every lookup is a required one. unbind may be called only once per binding
 * object, since the stored target is what marks the bindings as live.
 */
package com.us150804.youlife.rentcarport.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;
import com.us150804.youlife.app.widget.ItemTextNext;

public class RentCarportActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null means the bindings were already cleared.
   */
  private RentCarportActivity target;

  @UiThread
  public RentCarportActivity_ViewBinding(RentCarportActivity target) {
    // With no source view given, lookups search the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentCarportActivity_ViewBinding(RentCarportActivity target, View source) {
    this.target = target;

    // If the id is absent or the view is not of the given type, each lookup throws an exception
    // that names the field, rather than leaving the field null.
    target.rlUploadPic = Utils.findRequiredViewAsType(source, R.id.rlUploadPic, "field 'rlUploadPic'", RelativeLayout.class);
    target.llNoPic = Utils.findRequiredViewAsType(source, R.id.llNoPic, "field 'llNoPic'", LinearLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.itnPlaceStyle = Utils.findRequiredViewAsType(source, R.id.itnPlaceStyle, "field 'itnPlaceStyle'", ItemTextNext.class);
    target.itnPlaceMode = Utils.findRequiredViewAsType(source, R.id.itnPlaceMode, "field 'itnPlaceMode'", ItemTextNext.class);
    target.itnRentStyle = Utils.findRequiredViewAsType(source, R.id.itnRentStyle, "field 'itnRentStyle'", ItemTextNext.class);
    target.tvPublic = Utils.findRequiredViewAsType(source, R.id.tvPublic, "field 'tvPublic'", TextView.class);
    target.itnTitle = Utils.findRequiredViewAsType(source, R.id.itnTitle, "field 'itnTitle'", ItemTextNext.class);
    target.itnName = Utils.findRequiredViewAsType(source, R.id.itnName, "field 'itnName'", ItemTextNext.class);
    target.itnPhone = Utils.findRequiredViewAsType(source, R.id.itnPhone, "field 'itnPhone'", ItemTextNext.class);
    target.etdescribe = Utils.findRequiredViewAsType(source, R.id.etdescribe, "field 'etdescribe'", EditText.class);
    target.etRentMoney = Utils.findRequiredViewAsType(source, R.id.etRentMoney, "field 'etRentMoney'", EditText.class);
    target.itnCommunity = Utils.findRequiredViewAsType(source, R.id.itnCommunity, "field 'itnCommunity'", ItemTextNext.class);
    target.itnPlace = Utils.findRequiredViewAsType(source, R.id.itnPlace, "field 'itnPlace'", ItemTextNext.class);
    target.itnSpace = Utils.findRequiredViewAsType(source, R.id.itnSpace, "field 'itnSpace'", ItemTextNext.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentCarportActivity target = this.target;
    // A second unbind call fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so the fields below are cleared through
    // a local copy and this object no longer refers to the activity.
    this.target = null;

    target.rlUploadPic = null;
    target.llNoPic = null;
    target.ivPic = null;
    target.itnPlaceStyle = null;
    target.itnPlaceMode = null;
    target.itnRentStyle = null;
    target.tvPublic = null;
    target.itnTitle = null;
    target.itnName = null;
    target.itnPhone = null;
    target.etdescribe = null;
    target.etRentMoney = null;
    target.itnCommunity = null;
    target.itnPlace = null;
    target.itnSpace = null;
    target.tvDelete = null;
  }
}
