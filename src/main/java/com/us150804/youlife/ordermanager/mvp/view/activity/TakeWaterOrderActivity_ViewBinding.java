/*
 * Binds TakeWaterOrderActivity's recycler view and swipe layout from a root view and nulls them on
 * unbind. Without an explicit root, the lookup starts from the activity window's decor view.
 */
package com.us150804.youlife.ordermanager.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class TakeWaterOrderActivity_ViewBinding implements Unbinder {
  private TakeWaterOrderActivity target;

  @UiThread
  public TakeWaterOrderActivity_ViewBinding(TakeWaterOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeWaterOrderActivity_ViewBinding(TakeWaterOrderActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at once, so a mismatch with the layout
    // shows up when binding, not later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeWaterOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so unbind works exactly once per binding.
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
