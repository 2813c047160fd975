/*
 * Binds the hotline text, refresh layout, recycler view and feedback text of the help screen into
 * the activity's fields, and nulls them on unbind. Each lookup throws if the id is missing from
 * the source view or has a different type. Unbind works once per binding, and a second call
 * throws.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.us150804.youlife.R;

public class HelpAndFeedbackActivity_ViewBinding implements Unbinder {
  private HelpAndFeedbackActivity target;

  @UiThread
  public HelpAndFeedbackActivity_ViewBinding(
      HelpAndFeedbackActivity target) {
    // Uses the window's decor view as root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpAndFeedbackActivity_ViewBinding(HelpAndFeedbackActivity target, View source) {
    this.target = target;

    // These fields must be bound before initData touches them, or the listeners are set on null.
    target.tvHelpAndFeedbackHotline = Utils.findRequiredViewAsType(source, R.id.tvHelpAndFeedbackHotline, "field 'tvHelpAndFeedbackHotline'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvHelpAndFeedback = Utils.findRequiredViewAsType(source, R.id.tvHelpAndFeedback, "field 'tvHelpAndFeedback'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAndFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail with the exception above.
    this.target = null;

    target.tvHelpAndFeedbackHotline = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.tvHelpAndFeedback = null;
  }
}
