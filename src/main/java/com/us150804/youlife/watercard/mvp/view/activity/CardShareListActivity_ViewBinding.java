/*
 * ButterKnife binding that assigns four CardShareListActivity fields by view id. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches a given root.
 * unbind nulls the fields and works only once.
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

public class CardShareListActivity_ViewBinding implements Unbinder {
  private CardShareListActivity target;

  @UiThread
  public CardShareListActivity_ViewBinding(CardShareListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardShareListActivity_ViewBinding(CardShareListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type; the message names
    // the field.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tvCard, "field 'tvCard'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardShareListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the null check above instead of silently
    // doing nothing.
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;
    target.tvCard = null;
    target.tvShare = null;
  }
}
