/*
 * Looks up the activity's camera icon, photo view and submit text by id and assigns them, then
 * nulls them again on unbind.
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

public class ARDetectedActivity_ViewBinding implements Unbinder {
  private ARDetectedActivity target;

  @UiThread
  public ARDetectedActivity_ViewBinding(ARDetectedActivity target) {
    // Uses the window's decor view as the search root, which contains the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ARDetectedActivity_ViewBinding(ARDetectedActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has the wrong class, and the quoted field
    // name appears in that error.
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.ivCamera, "field 'ivCamera'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ARDetectedActivity target = this.target;
    // target becomes null after the first unbind, so a second call fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCamera = null;
    target.tvSubmit = null;
    target.ivPic = null;
  }
}
