/*
 * Binds the activity's eight view fields to views found by ID under a source view, and unbind
 * clears them. findRequiredViewAsType throws when an ID is missing or has the wrong type, so the
 * layout must already contain all eight views. A single binding instance can be unbound only once.
 */
package com.us150804.youlife.pacarspacemanage.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class LongtermSharingActivity_ViewBinding implements Unbinder {
  private LongtermSharingActivity target;

  @UiThread
  public LongtermSharingActivity_ViewBinding(LongtermSharingActivity target) {
    // The single-argument form searches the window's decor view, so it needs the content view to
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LongtermSharingActivity_ViewBinding(LongtermSharingActivity target, View source) {
    this.target = target;

    target.tvLongtermSharingAddress = Utils.findRequiredViewAsType(source, R.id.tvLongtermSharingAddress, "field 'tvLongtermSharingAddress'", TextView.class);
    target.etLongtermSharingPhone = Utils.findRequiredViewAsType(source, R.id.etLongtermSharingPhone, "field 'etLongtermSharingPhone'", EditText.class);
    target.ivLongtermSharingContect = Utils.findRequiredViewAsType(source, R.id.ivLongtermSharingContect, "field 'ivLongtermSharingContect'", ImageView.class);
    target.etLongtermSharingName = Utils.findRequiredViewAsType(source, R.id.etLongtermSharingName, "field 'etLongtermSharingName'", EditText.class);
    target.tvLongtermSharingStartDate = Utils.findRequiredViewAsType(source, R.id.tvLongtermSharingStartDate, "field 'tvLongtermSharingStartDate'", TextView.class);
    target.tvLongtermSharingEndDate = Utils.findRequiredViewAsType(source, R.id.tvLongtermSharingEndDate, "field 'tvLongtermSharingEndDate'", TextView.class);
    target.etLongtermSharingRent = Utils.findRequiredViewAsType(source, R.id.etLongtermSharingRent, "field 'etLongtermSharingRent'", EditText.class);
    target.tvLongtermSharingPost = Utils.findRequiredViewAsType(source, R.id.tvLongtermSharingPost, "field 'tvLongtermSharingPost'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LongtermSharingActivity target = this.target;
    // A second unbind throws IllegalStateException because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.tvLongtermSharingAddress = null;
    target.etLongtermSharingPhone = null;
    target.ivLongtermSharingContect = null;
    target.etLongtermSharingName = null;
    target.tvLongtermSharingStartDate = null;
    target.tvLongtermSharingEndDate = null;
    target.etLongtermSharingRent = null;
    target.tvLongtermSharingPost = null;
  }
}
