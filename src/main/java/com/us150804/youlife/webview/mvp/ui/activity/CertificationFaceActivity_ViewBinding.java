/*
 * Connects CertificationFaceActivity's three bound fields to views under a root view. The
 * one-argument constructor uses the window's decor view, and each lookup fails with an error
 * naming the field if the id is absent or has another type.
 */
package com.us150804.youlife.webview.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;
import com.us150804.youlife.certification.mvp.view.widget.CameraPreview;

public class CertificationFaceActivity_ViewBinding implements Unbinder {
  private CertificationFaceActivity target;

  @UiThread
  public CertificationFaceActivity_ViewBinding(CertificationFaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationFaceActivity_ViewBinding(CertificationFaceActivity target, View source) {
    this.target = target;

    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", CameraPreview.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationFaceActivity target = this.target;
    // The stored target marks whether bindings are live, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be collected after unbinding.
    target.surfaceView = null;
    target.ivBack = null;
    target.tvTime = null;
  }
}
