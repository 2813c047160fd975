/*
 * ButterKnife binding for AllServiceActivity: the constructor finds rvQuickTabAll in the source
 * view and assigns it, and unbind clears it. unbind must be called at most once.
 */
package com.us150804.youlife.index.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class AllServiceActivity_ViewBinding implements Unbinder {
  private AllServiceActivity target;

  @UiThread
  public AllServiceActivity_ViewBinding(AllServiceActivity target) {
    // Without an explicit view, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllServiceActivity_ViewBinding(AllServiceActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if the view is not a RecyclerView.
    target.rvQuickTabAll = Utils.findRequiredViewAsType(source, R.id.rvQuickTabAll, "field 'rvQuickTabAll'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllServiceActivity target = this.target;
    // A second unbind call fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is cleared so the activity no longer holds the view after unbinding.
    target.rvQuickTabAll = null;
  }
}
