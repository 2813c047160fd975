package com.us150804.youlife.index.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.tvNewsNotice = Utils.findRequiredViewAsType(source, R.id.tvNewsNotice, "field 'tvNewsNotice'", TextView.class);
    target.tvNewsNoticeRed = Utils.findRequiredViewAsType(source, R.id.tvNewsNoticeRed, "field 'tvNewsNoticeRed'", TextView.class);
    target.tvNewsPrivateLetter = Utils.findRequiredViewAsType(source, R.id.tvNewsPrivateLetter, "field 'tvNewsPrivateLetter'", TextView.class);
    target.tvNewsPrivateLetterRed = Utils.findRequiredViewAsType(source, R.id.tvNewsPrivateLetterRed, "field 'tvNewsPrivateLetterRed'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewsNotice = null;
    target.tvNewsNoticeRed = null;
    target.tvNewsPrivateLetter = null;
    target.tvNewsPrivateLetterRed = null;
    target.viewPager = null;
  }
}
