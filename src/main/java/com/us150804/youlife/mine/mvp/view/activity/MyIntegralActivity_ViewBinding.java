/*
 * Looks up the eight views that MyIntegralActivity declares with BindView and stores them in its
 * package-visible fields, then clears them on unbind. The one-argument constructor searches from
 * the window's decor view, so the content view must be set first. unbind clears the stored target
 * before the fields, so a second call throws IllegalStateException.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.us150804.youlife.R;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  private MyIntegralActivity target;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
      this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target, View source) {
    this.target = target;

    // Each description string names the field in the error raised when its view id is absent from
    // the layout or has a different type.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
    target.llExchange = Utils.findRequiredViewAsType(source, R.id.llExchange, "field 'llExchange'", LinearLayout.class);
    target.llEarnIntegral = Utils.findRequiredViewAsType(source, R.id.llEarnIntegral, "field 'llEarnIntegral'", LinearLayout.class);
    target.llPayIntegral = Utils.findRequiredViewAsType(source, R.id.llPayIntegral, "field 'llPayIntegral'", LinearLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.tvRight = null;
    target.smartRefreshLayout = null;
    target.tvIntegral = null;
    target.llExchange = null;
    target.llEarnIntegral = null;
    target.llPayIntegral = null;
    target.tab = null;
    target.pager = null;
  }
}
