/*
 * Assigns the activity's four view fields to views found by id under a source view, which defaults
 * to the window's decor view, and sets them back to null on unbind. findRequiredViewAsType fails
 * when a view is missing or has another type, and it names the field in its message. After unbind
 * the fields are null. That is the case the activity's null checks in checkCodeSuccess and
 * checkCodeFailure guard against.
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
import com.us150804.youlife.loginRegister.mvp.view.widget.InputCodeLayout;

public class CodeLoginActivity_ViewBinding implements Unbinder {
  private CodeLoginActivity target;

  @UiThread
  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    // The decor view holds the whole window, so ids are looked up across the content set by
    // initView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeLoginActivity_ViewBinding(CodeLoginActivity target, View source) {
    this.target = target;

    target.ivLoginNewCodeBack = Utils.findRequiredViewAsType(source, R.id.ivLoginNewCodeBack, "field 'ivLoginNewCodeBack'", ImageView.class);
    target.tvLoginNewCodePhone = Utils.findRequiredViewAsType(source, R.id.tvLoginNewCodePhone, "field 'tvLoginNewCodePhone'", TextView.class);
    target.iclLoginNewCode = Utils.findRequiredViewAsType(source, R.id.iclLoginNewCode, "field 'iclLoginNewCode'", InputCodeLayout.class);
    target.tvLoginNewCountdown = Utils.findRequiredViewAsType(source, R.id.tvLoginNewCountdown, "field 'tvLoginNewCountdown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeLoginActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginNewCodeBack = null;
    target.tvLoginNewCodePhone = null;
    target.iclLoginNewCode = null;
    target.tvLoginNewCountdown = null;
  }
}
