/*
 * Binds the three TextViews of the withdraw-success screen into the activity's fields, and clears
 * them again on unbind. ButterKnife looks up each id under the source view and throws if the view
 * is absent or of another type. One binding object serves one bind and one unbind. A second unbind
 * throws because target is already null.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class BalanceWithdrawSuccessActivity_ViewBinding implements Unbinder {
  private BalanceWithdrawSuccessActivity target;

  @UiThread
  public BalanceWithdrawSuccessActivity_ViewBinding(
      BalanceWithdrawSuccessActivity target) {
    // The search root is the whole window, so the activity's layout must be set before this
    // constructor runs, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceWithdrawSuccessActivity_ViewBinding(BalanceWithdrawSuccessActivity target,
      View source) {
    this.target = target;

    target.tvWithdrawSuccessMoney = Utils.findRequiredViewAsType(source, R.id.tvWithdrawSuccessMoney, "field 'tvWithdrawSuccessMoney'", TextView.class);
    target.tvWithdrawSuccessWechatName = Utils.findRequiredViewAsType(source, R.id.tvWithdrawSuccessWechatName, "field 'tvWithdrawSuccessWechatName'", TextView.class);
    target.tvWithdrawFinish = Utils.findRequiredViewAsType(source, R.id.tvWithdrawFinish, "field 'tvWithdrawFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceWithdrawSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are nulled, so a later call fails fast.
    this.target = null;

    target.tvWithdrawSuccessMoney = null;
    target.tvWithdrawSuccessWechatName = null;
    target.tvWithdrawFinish = null;
  }
}
