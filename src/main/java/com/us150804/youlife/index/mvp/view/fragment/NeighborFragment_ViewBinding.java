/*
 * Connects NeighborFragment's @BindView fields to views in its inflated layout and clears them
 * again. The constructor looks up each id in source and assigns the typed view to the matching
 * field, and unbind sets those same fields to null, once only.
 */
package com.us150804.youlife.index.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;
import com.us150804.youlife.app.widget.EnhanceTabLayout;
import com.us150804.youlife.app.widget.NoScrollViewPager;

public class NeighborFragment_ViewBinding implements Unbinder {
  private NeighborFragment target;

  @UiThread
  public NeighborFragment_ViewBinding(NeighborFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view has another type, so layout ids and field types must match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llNeighborCommunitySelect = Utils.findRequiredViewAsType(source, R.id.llNeighborCommunitySelect, "field 'llNeighborCommunitySelect'", LinearLayout.class);
    target.tvNeighborCommunity = Utils.findRequiredViewAsType(source, R.id.tvNeighborCommunity, "field 'tvNeighborCommunity'", TextView.class);
    target.tvNeighborSearch = Utils.findRequiredViewAsType(source, R.id.tvNeighborSearch, "field 'tvNeighborSearch'", TextView.class);
    target.ivNeighbor2MePager = Utils.findRequiredViewAsType(source, R.id.ivNeighbor2MePager, "field 'ivNeighbor2MePager'", ImageView.class);
    target.ivNeighbor2Publish = Utils.findRequiredViewAsType(source, R.id.ivNeighbor2Publish, "field 'ivNeighbor2Publish'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", EnhanceTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeighborFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared here, so a second unbind reaches the null check above and throws instead
    // of clearing twice.
    this.target = null;

    target.toolbar = null;
    target.llNeighborCommunitySelect = null;
    target.tvNeighborCommunity = null;
    target.tvNeighborSearch = null;
    target.ivNeighbor2MePager = null;
    target.ivNeighbor2Publish = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
