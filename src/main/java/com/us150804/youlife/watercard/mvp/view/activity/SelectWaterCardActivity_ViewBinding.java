/*
 * Assigns the activity's three view fields by id from a root view and clears them on unbind. The
 * one-argument constructor uses the window's decor view, so the content view must already be set.
 */
package com.us150804.youlife.watercard.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

@SuppressWarnings("ALL")
public class SelectWaterCardActivity_ViewBinding implements Unbinder {
  private SelectWaterCardActivity target;

  @UiThread
  public SelectWaterCardActivity_ViewBinding(SelectWaterCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectWaterCardActivity_ViewBinding(SelectWaterCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectWaterCardActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommunity = null;
    target.swipeLayout = null;
    target.recyclerView = null;
  }
}
