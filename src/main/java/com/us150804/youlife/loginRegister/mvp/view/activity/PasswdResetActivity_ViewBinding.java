/*
 * ButterKnife binding that assigns PasswdResetActivity's five view fields from a root view and
 * clears them on unbind. It must be created after the layout is inflated, because every lookup is
 * required and fails when its id is missing or the view has a different type.
 */
package com.us150804.youlife.loginRegister.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;
import com.us150804.youlife.app.widget.XEditText;

public class PasswdResetActivity_ViewBinding implements Unbinder {
  private PasswdResetActivity target;

  @UiThread
  public PasswdResetActivity_ViewBinding(PasswdResetActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswdResetActivity_ViewBinding(PasswdResetActivity target, View source) {
    this.target = target;

    target.ivLoginNewPwdResetBack = Utils.findRequiredViewAsType(source, R.id.ivLoginNewPwdResetBack, "field 'ivLoginNewPwdResetBack'", ImageView.class);
    // Required even though the screen shows this link only in mode 3, so the layout must always
    // contain it.
    target.tvLoginNewPwdResetJmp = Utils.findRequiredViewAsType(source, R.id.tvLoginNewPwdResetJmp, "field 'tvLoginNewPwdResetJmp'", TextView.class);
    target.xetLoginNewPwdReset = Utils.findRequiredViewAsType(source, R.id.xetLoginNewPwdReset, "field 'xetLoginNewPwdReset'", XEditText.class);
    target.xetLoginNewPwdResetModify = Utils.findRequiredViewAsType(source, R.id.xetLoginNewPwdResetModify, "field 'xetLoginNewPwdResetModify'", XEditText.class);
    target.tvLoginNewPwdResetVerify = Utils.findRequiredViewAsType(source, R.id.tvLoginNewPwdResetVerify, "field 'tvLoginNewPwdResetVerify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswdResetActivity target = this.target;
    // A second unbind throws instead of nulling again. The target reference is cleared first, so
    // the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginNewPwdResetBack = null;
    target.tvLoginNewPwdResetJmp = null;
    target.xetLoginNewPwdReset = null;
    target.xetLoginNewPwdResetModify = null;
    target.tvLoginNewPwdResetVerify = null;
  }
}
