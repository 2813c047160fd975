/*
 * Binds MyCardActivity's three text-view fields to views found by id under a root view, and clears
 * them again on unbind.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class MyCardActivity_ViewBinding implements Unbinder {
  private MyCardActivity target;

  @UiThread
  public MyCardActivity_ViewBinding(MyCardActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardActivity_ViewBinding(MyCardActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView; the quoted field name appears in
    // that error.
    target.tvWaterCard = Utils.findRequiredViewAsType(source, R.id.tvWaterCard, "field 'tvWaterCard'", TextView.class);
    target.tvFavourable = Utils.findRequiredViewAsType(source, R.id.tvFavourable, "field 'tvFavourable'", TextView.class);
    target.tvRedCard = Utils.findRequiredViewAsType(source, R.id.tvRedCard, "field 'tvRedCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWaterCard = null;
    target.tvFavourable = null;
    target.tvRedCard = null;
  }
}
