/*
 * Binds the six views of BalanceWithdrawActivity to its annotated fields by resource id and
 * releases them again in unbind. The constructors fill every field at once, and unbind clears them
 * in the same set.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class BalanceWithdrawActivity_ViewBinding implements Unbinder {
  private BalanceWithdrawActivity target;

  @UiThread
  public BalanceWithdrawActivity_ViewBinding(BalanceWithdrawActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceWithdrawActivity_ViewBinding(BalanceWithdrawActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field by the given description if the id
    // is missing or the view has another type.
    target.tvBalanceWithdrawName = Utils.findRequiredViewAsType(source, R.id.tvBalanceWithdrawName, "field 'tvBalanceWithdrawName'", TextView.class);
    target.tvBalanceWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tvBalanceWithdrawMoney, "field 'tvBalanceWithdrawMoney'", TextView.class);
    target.etBalanceWithdraw = Utils.findRequiredViewAsType(source, R.id.etBalanceWithdraw, "field 'etBalanceWithdraw'", EditText.class);
    target.tvBalanceWithdrawAll = Utils.findRequiredViewAsType(source, R.id.tvBalanceWithdrawAll, "field 'tvBalanceWithdrawAll'", TextView.class);
    target.tvBalanceWithdrawTips = Utils.findRequiredViewAsType(source, R.id.tvBalanceWithdrawTips, "field 'tvBalanceWithdrawTips'", TextView.class);
    target.tvBalanceWithdraw = Utils.findRequiredViewAsType(source, R.id.tvBalanceWithdraw, "field 'tvBalanceWithdraw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceWithdrawActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the views once unbound.
    target.tvBalanceWithdrawName = null;
    target.tvBalanceWithdrawMoney = null;
    target.etBalanceWithdraw = null;
    target.tvBalanceWithdrawAll = null;
    target.tvBalanceWithdrawTips = null;
    target.tvBalanceWithdraw = null;
  }
}
