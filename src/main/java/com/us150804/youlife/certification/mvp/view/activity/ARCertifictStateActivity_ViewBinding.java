/*
 * Binds the activity's four text views by id from a root view and clears them again on unbind,
 * which may be called only once per binding.
 */
package com.us150804.youlife.certification.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class ARCertifictStateActivity_ViewBinding implements Unbinder {
  private ARCertifictStateActivity target;

  @UiThread
  public ARCertifictStateActivity_ViewBinding(ARCertifictStateActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ARCertifictStateActivity_ViewBinding(ARCertifictStateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not a TextView, and
    // names the field in its message.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tvSuccess, "field 'tvSuccess'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tvSee, "field 'tvSee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ARCertifictStateActivity target = this.target;
    // Clearing target marks the binding as used, so a second unbind throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tvSuccess = null;
    target.tvTip = null;
    target.tvSee = null;
  }
}
