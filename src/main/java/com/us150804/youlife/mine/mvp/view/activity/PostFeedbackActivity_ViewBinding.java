/*
 * Binds the six feedback-screen widgets of a PostFeedbackActivity. It looks up each view id in a
 * source view and casts it to its expected type, then clears those same fields on unbind. The
 * one-argument constructor uses the activity window's decor view as the source, so lookups search
 * the whole window.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class PostFeedbackActivity_ViewBinding implements Unbinder {
  private PostFeedbackActivity target;

  @UiThread
  public PostFeedbackActivity_ViewBinding(PostFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostFeedbackActivity_ViewBinding(PostFeedbackActivity target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing from the source view, the quoted field text
    // names the failing field in the thrown error.
    target.etPostFeedbackContent = Utils.findRequiredViewAsType(source, R.id.etPostFeedbackContent, "field 'etPostFeedbackContent'", EditText.class);
    target.ivPostFeedback = Utils.findRequiredViewAsType(source, R.id.ivPostFeedback, "field 'ivPostFeedback'", ImageView.class);
    target.ivPostFeedbackDelete = Utils.findRequiredViewAsType(source, R.id.ivPostFeedbackDelete, "field 'ivPostFeedbackDelete'", ImageView.class);
    target.tvPostFeedbackBrand = Utils.findRequiredViewAsType(source, R.id.tvPostFeedbackBrand, "field 'tvPostFeedbackBrand'", TextView.class);
    target.etPostFeedbackContect = Utils.findRequiredViewAsType(source, R.id.etPostFeedbackContect, "field 'etPostFeedbackContect'", EditText.class);
    target.tvPostFeedback = Utils.findRequiredViewAsType(source, R.id.tvPostFeedback, "field 'tvPostFeedback'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared. A
    // second unbind call therefore finds null and throws instead of clearing twice.
    PostFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPostFeedbackContent = null;
    target.ivPostFeedback = null;
    target.ivPostFeedbackDelete = null;
    target.tvPostFeedbackBrand = null;
    target.etPostFeedbackContect = null;
    target.tvPostFeedback = null;
  }
}
