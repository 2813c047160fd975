/*
 * Binds the shake-pass screen's views to ShakePassActivity fields by resource id, and clears them
 * again. The constructor finds each view under a source root and assigns it to the matching field,
 * and unbind sets each of those fields back to null. A binding serves one target, and a second
 * unbind call throws.
 */
package com.us150804.youlife.shakepass.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class ShakePassActivity_ViewBinding implements Unbinder {
  private ShakePassActivity target;

  @UiThread
  public ShakePassActivity_ViewBinding(ShakePassActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShakePassActivity_ViewBinding(ShakePassActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if an id is absent or the view is not of the stated
    // class, and the quoted field name goes into that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.ivHelp, "field 'ivHelp'", ImageView.class);
    target.llNoBluetooth = Utils.findRequiredViewAsType(source, R.id.llNoBluetooth, "field 'llNoBluetooth'", LinearLayout.class);
    target.llNoGps = Utils.findRequiredViewAsType(source, R.id.llNoGps, "field 'llNoGps'", LinearLayout.class);
    target.llNoNetWork = Utils.findRequiredViewAsType(source, R.id.llNoNetWork, "field 'llNoNetWork'", LinearLayout.class);
    target.ivWave = Utils.findRequiredViewAsType(source, R.id.ivWave, "field 'ivWave'", ImageView.class);
    target.ivShakeNormal = Utils.findRequiredViewAsType(source, R.id.ivShakeNormal, "field 'ivShakeNormal'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tvScan, "field 'tvScan'", TextView.class);
    target.tvDeviceNum = Utils.findRequiredViewAsType(source, R.id.tvDeviceNum, "field 'tvDeviceNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShakePassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first lets the null check above reject a repeat call, and it drops
    // the binding's hold on the activity.
    this.target = null;

    target.ivBack = null;
    target.ivHelp = null;
    target.llNoBluetooth = null;
    target.llNoGps = null;
    target.llNoNetWork = null;
    target.ivWave = null;
    target.ivShakeNormal = null;
    target.tvDeviceName = null;
    target.tvScan = null;
    target.tvDeviceNum = null;
  }
}
