/*
 * ButterKnife binding for HelpAndFeedbackDetailActivity that fills its three TextView fields from
 * the view tree when constructed and clears them again in unbind. The one-argument constructor
 * searches the activity's whole window.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class HelpAndFeedbackDetailActivity_ViewBinding implements Unbinder {
  private HelpAndFeedbackDetailActivity target;

  @UiThread
  public HelpAndFeedbackDetailActivity_ViewBinding(HelpAndFeedbackDetailActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpAndFeedbackDetailActivity_ViewBinding(HelpAndFeedbackDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The quoted
    // field name appears in that error message.
    target.tvHelpAndFeedbackDetailTitle = Utils.findRequiredViewAsType(source, R.id.tvHelpAndFeedbackDetailTitle, "field 'tvHelpAndFeedbackDetailTitle'", TextView.class);
    target.tvHelpAndFeedbackDetaiContent = Utils.findRequiredViewAsType(source, R.id.tvHelpAndFeedbackDetaiContent, "field 'tvHelpAndFeedbackDetaiContent'", TextView.class);
    target.tvHelpAndFeedbackDetailHotline = Utils.findRequiredViewAsType(source, R.id.tvHelpAndFeedbackDetailHotline, "field 'tvHelpAndFeedbackDetailHotline'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAndFeedbackDetailActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHelpAndFeedbackDetailTitle = null;
    target.tvHelpAndFeedbackDetaiContent = null;
    target.tvHelpAndFeedbackDetailHotline = null;
  }
}
