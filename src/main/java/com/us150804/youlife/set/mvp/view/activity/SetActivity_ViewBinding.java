/*
 * Looks up the five settings rows in an activity's view tree, stores them in its fields, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as root,
 * so it finds the rows only once the layout is set. Each lookup throws if a row is absent or is
 * not a TextView. unbind can run once per binding; a second call finds target null and throws.
 */
package com.us150804.youlife.set.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.target = target;

    target.tvSetPassword = Utils.findRequiredViewAsType(source, R.id.tvSetPassword, "field 'tvSetPassword'", TextView.class);
    target.tvSetMessage = Utils.findRequiredViewAsType(source, R.id.tvSetMessage, "field 'tvSetMessage'", TextView.class);
    target.tvSetClearCach = Utils.findRequiredViewAsType(source, R.id.tvSetClearCach, "field 'tvSetClearCach'", TextView.class);
    target.tvSetLogout = Utils.findRequiredViewAsType(source, R.id.tvSetLogout, "field 'tvSetLogout'", TextView.class);
    target.tvSetCancellation = Utils.findRequiredViewAsType(source, R.id.tvSetCancellation, "field 'tvSetCancellation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSetPassword = null;
    target.tvSetMessage = null;
    target.tvSetClearCach = null;
    target.tvSetLogout = null;
    target.tvSetCancellation = null;
  }
}
