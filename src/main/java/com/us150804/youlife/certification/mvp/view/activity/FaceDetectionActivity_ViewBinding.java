/*
 * Finds the activity's three views by id and assigns them to its fields, and clears those fields
 * on unbind. A missing view, or a view of another type, makes the lookup throw with the field
 * named in the message.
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
import com.us150804.youlife.certification.mvp.view.widget.CameraPreview;

public class FaceDetectionActivity_ViewBinding implements Unbinder {
  private FaceDetectionActivity target;

  @UiThread
  public FaceDetectionActivity_ViewBinding(FaceDetectionActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceDetectionActivity_ViewBinding(FaceDetectionActivity target, View source) {
    this.target = target;

    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", CameraPreview.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceDetectionActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws here instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once bindings are cleared.
    target.surfaceView = null;
    target.ivBack = null;
    target.tvTime = null;
  }
}
