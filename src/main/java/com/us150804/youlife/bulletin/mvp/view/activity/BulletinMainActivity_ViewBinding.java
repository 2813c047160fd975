/*
 * Binds BulletinMainActivity's RecyclerView and SwipeRefreshLayout fields to their views by id,
 * and unbind releases them.
 */
package com.us150804.youlife.bulletin.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class BulletinMainActivity_ViewBinding implements Unbinder {
  private BulletinMainActivity target;

  @UiThread
  public BulletinMainActivity_ViewBinding(BulletinMainActivity target) {
    // Searches from the window's decor view, so the layout must be in place before the binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BulletinMainActivity_ViewBinding(BulletinMainActivity target, View source) {
    this.target = target;

    // The field is mRecyclerView but the looked-up id is recyclerView; a missing id or wrong view
    // type throws IllegalStateException naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BulletinMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail with the exception above instead of
    // touching the activity again.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
