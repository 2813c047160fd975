/*
 * Connects a HouseInfoTenantActivity to the views of its layout. The constructor looks up each
 * view by resource id inside a root view and stores it in a field of the activity, and unbind
 * clears those same fields and drops the activity reference. The one-argument constructor takes
 * the window's decor view as that root, so the activity's layout must already be set when it runs.
 * Lookups run in sequence, so the first missing or mistyped view stops binding and leaves the
 * later fields unset.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;
import com.us150804.youlife.app.widget.ItemTextNext;

public class HouseInfoTenantActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings have already been cleared.
   */
  private HouseInfoTenantActivity target;

  @UiThread
  public HouseInfoTenantActivity_ViewBinding(HouseInfoTenantActivity target) {
    // Searches the whole window's view tree rather than one sub-view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseInfoTenantActivity_ViewBinding(HouseInfoTenantActivity target, View source) {
    this.target = target;

    // Each lookup throws if no view with this id exists under source, or if the view found is not
    // of the given class. The quoted string names the field in that error message.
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
    target.itnRoom = Utils.findRequiredViewAsType(source, R.id.itnRoom, "field 'itnRoom'", ItemTextNext.class);
    target.itnIdentity = Utils.findRequiredViewAsType(source, R.id.itnIdentity, "field 'itnIdentity'", ItemTextNext.class);
    target.itnDate = Utils.findRequiredViewAsType(source, R.id.itnDate, "field 'itnDate'", ItemTextNext.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.llContactCustomer = Utils.findRequiredViewAsType(source, R.id.llContactCustomer, "field 'llContactCustomer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseInfoTenantActivity target = this.target;
    // Calling unbind a second time fails fast here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so the activity no longer holds references
    // to the views. A new binding needs a matching reset.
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
    target.itnRoom = null;
    target.itnIdentity = null;
    target.itnDate = null;
    target.tvStatus = null;
    target.llContactCustomer = null;
  }
}
