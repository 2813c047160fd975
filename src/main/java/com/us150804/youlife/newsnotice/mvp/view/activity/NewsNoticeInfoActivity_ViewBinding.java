/*
 * Attaches the activity's seven view fields to views found in its layout, and later detaches them.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any root it is given. Every lookup must find a view of the stated type. unbind nulls
 * the fields and the stored target, so each binding can be cleared only once.
 */
package com.us150804.youlife.newsnotice.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class NewsNoticeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the binding as already cleared.
   */
  private NewsNoticeInfoActivity target;

  @UiThread
  public NewsNoticeInfoActivity_ViewBinding(NewsNoticeInfoActivity target) {
    // The decor view covers the whole window, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsNoticeInfoActivity_ViewBinding(NewsNoticeInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout ids and these field types must stay in step.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlNewsNoticeInfoSelect = Utils.findRequiredViewAsType(source, R.id.rlNewsNoticeInfoSelect, "field 'rlNewsNoticeInfoSelect'", RelativeLayout.class);
    target.cbNewsNoticeInfoCheckAll = Utils.findRequiredViewAsType(source, R.id.cbNewsNoticeInfoCheckAll, "field 'cbNewsNoticeInfoCheckAll'", CheckBox.class);
    target.tvNewsNoticeInfoRead = Utils.findRequiredViewAsType(source, R.id.tvNewsNoticeInfoRead, "field 'tvNewsNoticeInfoRead'", TextView.class);
    target.tvNewsNoticeInfoClear = Utils.findRequiredViewAsType(source, R.id.tvNewsNoticeInfoClear, "field 'tvNewsNoticeInfoClear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsNoticeInfoActivity target = this.target;
    // A second unbind reaches this check and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.rlNewsNoticeInfoSelect = null;
    target.cbNewsNoticeInfoCheckAll = null;
    target.tvNewsNoticeInfoRead = null;
    target.tvNewsNoticeInfoClear = null;
  }
}
