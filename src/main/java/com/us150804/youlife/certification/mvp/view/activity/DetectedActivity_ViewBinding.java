/*
 * ButterKnife binding that looks up the camera, preview and submit views of `DetectedActivity` and
 * clears them on unbind. Lookup fails if an id is missing or the view has the wrong type.
 */
package com.us150804.youlife.certification.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class DetectedActivity_ViewBinding implements Unbinder {
  private DetectedActivity target;

  @UiThread
  public DetectedActivity_ViewBinding(DetectedActivity target) {
    // Uses the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetectedActivity_ViewBinding(DetectedActivity target, View source) {
    this.target = target;

    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.ivCamera, "field 'ivCamera'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetectedActivity target = this.target;
    // A second unbind throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCamera = null;
    target.tvSubmit = null;
    target.ivPic = null;
  }
}
