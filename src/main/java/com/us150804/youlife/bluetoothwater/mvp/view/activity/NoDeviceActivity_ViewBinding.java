/*
 * Binds tvScan and tvPhone from a view tree through ButterKnife and clears them on unbind. The
 * one-argument constructor searches the window's decor view.
 */
package com.us150804.youlife.bluetoothwater.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class NoDeviceActivity_ViewBinding implements Unbinder {
  private NoDeviceActivity target;

  @UiThread
  public NoDeviceActivity_ViewBinding(NoDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoDeviceActivity_ViewBinding(NoDeviceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The field
    // description is used in the error message.
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tvScan, "field 'tvScan'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoDeviceActivity target = this.target;
    // target is set to null on the first call, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScan = null;
    target.tvPhone = null;
  }
}
