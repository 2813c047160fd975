/*
 * Finds the five renewal-screen views of a SharePeopleModifyDateActivity by id, stores them in its
 * fields, and nulls them again in unbind. The one-argument constructor searches the window's decor
 * view, so the layout must be set first. A missing or mistyped view fails at bind time, and unbind
 * throws if it is called a second time.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class SharePeopleModifyDateActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private SharePeopleModifyDateActivity target;

  @UiThread
  public SharePeopleModifyDateActivity_ViewBinding(SharePeopleModifyDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePeopleModifyDateActivity_ViewBinding(SharePeopleModifyDateActivity target,
      View source) {
    this.target = target;

    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    target.llStartDate = Utils.findRequiredViewAsType(source, R.id.llStartDate, "field 'llStartDate'", LinearLayout.class);
    target.llEndDate = Utils.findRequiredViewAsType(source, R.id.llEndDate, "field 'llEndDate'", LinearLayout.class);
    target.tvOK = Utils.findRequiredViewAsType(source, R.id.tvOK, "field 'tvOK'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePeopleModifyDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so a repeated call fails at the check above.
    this.target = null;

    target.tvStartDate = null;
    target.tvEndDate = null;
    target.llStartDate = null;
    target.llEndDate = null;
    target.tvOK = null;
  }
}
