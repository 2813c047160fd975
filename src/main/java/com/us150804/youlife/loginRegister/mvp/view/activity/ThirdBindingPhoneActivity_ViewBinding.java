/*
 * Binds the three views of ThirdBindingPhoneActivity by id into its fields and clears them again
 * on unbind.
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

public class ThirdBindingPhoneActivity_ViewBinding implements Unbinder {
  private ThirdBindingPhoneActivity target;

  @UiThread
  public ThirdBindingPhoneActivity_ViewBinding(ThirdBindingPhoneActivity target) {
    // With no explicit root, lookup starts at the window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdBindingPhoneActivity_ViewBinding(ThirdBindingPhoneActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.ivLoginNewThirdBiddingPhoneClose = Utils.findRequiredViewAsType(source, R.id.ivLoginNewThirdBiddingPhoneClose, "field 'ivLoginNewThirdBiddingPhoneClose'", ImageView.class);
    target.xetLoginNewThirdBiddingPhone = Utils.findRequiredViewAsType(source, R.id.xetLoginNewThirdBiddingPhone, "field 'xetLoginNewThirdBiddingPhone'", XEditText.class);
    target.tvLoginNewThirdBiddingPhoneSendCode = Utils.findRequiredViewAsType(source, R.id.tvLoginNewThirdBiddingPhoneSendCode, "field 'tvLoginNewThirdBiddingPhoneSendCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdBindingPhoneActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginNewThirdBiddingPhoneClose = null;
    target.xetLoginNewThirdBiddingPhone = null;
    target.tvLoginNewThirdBiddingPhoneSendCode = null;
  }
}
