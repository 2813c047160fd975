/*
 * Binds the tab strip, view pager and add icon of a ZakerNewsActivity to its fields by id and
 * releases them in unbind. The single-argument constructor searches the activity's decor view; a
 * missing view or a view of the wrong type makes construction fail.
 */
package com.us150804.youlife.home.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.us150804.youlife.R;

public class ZakerNewsActivity_ViewBinding implements Unbinder {
  private ZakerNewsActivity target;

  @UiThread
  public ZakerNewsActivity_ViewBinding(ZakerNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZakerNewsActivity_ViewBinding(ZakerNewsActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivZakerNewsAdd = Utils.findRequiredViewAsType(source, R.id.ivZakerNewsAdd, "field 'ivZakerNewsAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZakerNewsActivity target = this.target;
    // Target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ivZakerNewsAdd = null;
  }
}
