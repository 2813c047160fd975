/*
 * Binds the four TextViews of NewsNoticeDetailActivity by id and clears them again. The
 * one-argument constructor searches under the window's decor view, while the two-argument one
 * accepts any root view. unbind nulls the fields and the stored target, which is what lets it
 * detect a repeated call.
 */
package com.us150804.youlife.newsnotice.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class NewsNoticeDetailActivity_ViewBinding implements Unbinder {
  private NewsNoticeDetailActivity target;

  @UiThread
  public NewsNoticeDetailActivity_ViewBinding(NewsNoticeDetailActivity target) {
    // The decor view is the root of the whole window, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsNoticeDetailActivity_ViewBinding(NewsNoticeDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the view is missing or of another
    // type, so the layout must contain all four ids as TextViews.
    target.tvNewsNoticeDetailTitle = Utils.findRequiredViewAsType(source, R.id.tvNewsNoticeDetailTitle, "field 'tvNewsNoticeDetailTitle'", TextView.class);
    target.tvNewsNoticeDetailDate = Utils.findRequiredViewAsType(source, R.id.tvNewsNoticeDetailDate, "field 'tvNewsNoticeDetailDate'", TextView.class);
    target.tvNewsNoticeDetailContent = Utils.findRequiredViewAsType(source, R.id.tvNewsNoticeDetailContent, "field 'tvNewsNoticeDetailContent'", TextView.class);
    target.tvNewsNoticeDetailGo = Utils.findRequiredViewAsType(source, R.id.tvNewsNoticeDetailGo, "field 'tvNewsNoticeDetailGo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsNoticeDetailActivity target = this.target;
    // The target is cleared on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewsNoticeDetailTitle = null;
    target.tvNewsNoticeDetailDate = null;
    target.tvNewsNoticeDetailContent = null;
    target.tvNewsNoticeDetailGo = null;
  }
}
