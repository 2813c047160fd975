/*
 * ButterKnife binding that assigns LoginPasswdActivity's five view fields from a root view and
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

public class LoginPasswdActivity_ViewBinding implements Unbinder {
  private LoginPasswdActivity target;

  @UiThread
  public LoginPasswdActivity_ViewBinding(LoginPasswdActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPasswdActivity_ViewBinding(LoginPasswdActivity target, View source) {
    this.target = target;

    // The label string is only used in the error raised when this view is missing or has the wrong
    // type.
    target.ivLoginNewPwdBack = Utils.findRequiredViewAsType(source, R.id.ivLoginNewPwdBack, "field 'ivLoginNewPwdBack'", ImageView.class);
    target.xetLoginNewPwd = Utils.findRequiredViewAsType(source, R.id.xetLoginNewPwd, "field 'xetLoginNewPwd'", XEditText.class);
    target.tvLoginNewPwdLogin = Utils.findRequiredViewAsType(source, R.id.tvLoginNewPwdLogin, "field 'tvLoginNewPwdLogin'", TextView.class);
    target.tvLoginNewPwdReset = Utils.findRequiredViewAsType(source, R.id.tvLoginNewPwdReset, "field 'tvLoginNewPwdReset'", TextView.class);
    target.tvLoginNewPwdCodeLogin = Utils.findRequiredViewAsType(source, R.id.tvLoginNewPwdCodeLogin, "field 'tvLoginNewPwdCodeLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPasswdActivity target = this.target;
    // A second unbind throws instead of nulling again. The target reference is cleared first, so
    // the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginNewPwdBack = null;
    target.xetLoginNewPwd = null;
    target.tvLoginNewPwdLogin = null;
    target.tvLoginNewPwdReset = null;
    target.tvLoginNewPwdCodeLogin = null;
  }
}
