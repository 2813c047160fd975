/*
 * Binds the activity's progress bar and bridge web view fields to views found by id under the
 * window's decor view, and clears both on unbind. The layout must already be set, since
 * findRequiredViewAsType throws when a view is missing.
 */
package com.us150804.youlife.webview.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.us150804.youlife.R;

public class USWebViewActivity_ViewBinding implements Unbinder {
  private USWebViewActivity target;

  @UiThread
  public USWebViewActivity_ViewBinding(USWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public USWebViewActivity_ViewBinding(USWebViewActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    USWebViewActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
  }
}
