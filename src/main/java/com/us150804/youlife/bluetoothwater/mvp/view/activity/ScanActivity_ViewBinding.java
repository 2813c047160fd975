/*
 * Fills ScanActivity's six view fields from the layout and clears them again. The constructor
 * looks each one up by id under the given root and casts it to the field's type, failing with the
 * quoted field name if a view is missing. unbind sets all six to null and forgets the target, so a
 * second call throws.
 */
package com.us150804.youlife.bluetoothwater.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.us150804.youlife.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.ivHelp, "field 'ivHelp'", ImageView.class);
    target.zXingView = Utils.findRequiredViewAsType(source, R.id.zXingView, "field 'zXingView'", ZXingView.class);
    target.llHelp = Utils.findRequiredViewAsType(source, R.id.llHelp, "field 'llHelp'", LinearLayout.class);
    target.llFlashLight = Utils.findRequiredViewAsType(source, R.id.llFlashLight, "field 'llFlashLight'", LinearLayout.class);
    target.ivFlashLight = Utils.findRequiredViewAsType(source, R.id.ivFlashLight, "field 'ivFlashLight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, ScanActivity code that runs late, such as the delayed help-bar task, sees null
    // fields.
    target.ivBack = null;
    target.ivHelp = null;
    target.zXingView = null;
    target.llHelp = null;
    target.llFlashLight = null;
    target.ivFlashLight = null;
  }
}
