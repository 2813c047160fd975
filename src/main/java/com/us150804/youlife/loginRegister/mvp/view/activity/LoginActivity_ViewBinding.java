/*
 * Binds LoginActivity's eight view fields to views found by id, and clears them again on unbind.
 * The one-argument constructor searches the activity's window decor view; the two-argument one
 * searches a given root. findRequiredViewAsType throws when an id is absent from that tree, naming
 * the field in its message.
 */
package com.us150804.youlife.loginRegister.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;
import com.us150804.youlife.app.widget.XEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks that the bindings are already cleared.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.ivLoginNewClose = Utils.findRequiredViewAsType(source, R.id.ivLoginNewClose, "field 'ivLoginNewClose'", ImageView.class);
    target.xetLoginNewPhone = Utils.findRequiredViewAsType(source, R.id.xetLoginNewPhone, "field 'xetLoginNewPhone'", XEditText.class);
    target.tvLoginNewNext = Utils.findRequiredViewAsType(source, R.id.tvLoginNewNext, "field 'tvLoginNewNext'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    target.tvLoginNewAgreement = Utils.findRequiredViewAsType(source, R.id.tvLoginNewAgreement, "field 'tvLoginNewAgreement'", TextView.class);
    target.ivLoginNewWeibo = Utils.findRequiredViewAsType(source, R.id.ivLoginNewWeibo, "field 'ivLoginNewWeibo'", ImageView.class);
    target.ivLoginNewWeixin = Utils.findRequiredViewAsType(source, R.id.ivLoginNewWeixin, "field 'ivLoginNewWeixin'", ImageView.class);
    target.ivLoginNewQQ = Utils.findRequiredViewAsType(source, R.id.ivLoginNewQQ, "field 'ivLoginNewQQ'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity no longer refers to its views.
    target.ivLoginNewClose = null;
    target.xetLoginNewPhone = null;
    target.tvLoginNewNext = null;
    target.cbAgree = null;
    target.tvLoginNewAgreement = null;
    target.ivLoginNewWeibo = null;
    target.ivLoginNewWeixin = null;
    target.ivLoginNewQQ = null;
  }
}
