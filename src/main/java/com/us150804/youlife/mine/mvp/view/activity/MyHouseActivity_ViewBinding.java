/*
 * Binds six views of the MyHouseActivity layout into the activity's fields, then clears them
 * again. The two-argument constructor finds each view by id under a given root. The one-argument
 * form uses the window's decor view as that root, so the content view must already be set. unbind
 * nulls the stored target before every field, so calling it a second time throws.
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

public class MyHouseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null after that; unbind relies on this to tell
   * whether the bindings are already cleared.
   */
  private MyHouseActivity target;

  @UiThread
  public MyHouseActivity_ViewBinding(MyHouseActivity target) {
      this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHouseActivity_ViewBinding(MyHouseActivity target, View source) {
    this.target = target;

    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tvOwner, "field 'tvOwner'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    target.rvOwner = Utils.findRequiredViewAsType(source, R.id.rvOwner, "field 'rvOwner'", RecyclerView.class);
    target.rvShare = Utils.findRequiredViewAsType(source, R.id.rvShare, "field 'rvShare'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHouseActivity target = this.target;
    // A binding can be undone only once, and a repeated call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.smartRefreshLayout = null;
    target.tvOwner = null;
    target.tvShare = null;
    target.rvOwner = null;
    target.rvShare = null;
  }
}
