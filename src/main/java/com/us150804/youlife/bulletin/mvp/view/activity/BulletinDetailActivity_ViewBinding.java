/*
 * Binds BulletinDetailActivity's tvRight label and webView fields to their views by id, and clears
 * both fields on unbind.
 */
package com.us150804.youlife.bulletin.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class BulletinDetailActivity_ViewBinding implements Unbinder {
  private BulletinDetailActivity target;

  @UiThread
  public BulletinDetailActivity_ViewBinding(BulletinDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BulletinDetailActivity_ViewBinding(BulletinDetailActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is absent or the view has another type, naming the
    // field in the message.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BulletinDetailActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.webView = null;
  }
}
