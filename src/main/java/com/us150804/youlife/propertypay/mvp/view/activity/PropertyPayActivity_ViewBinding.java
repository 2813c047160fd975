/*
 * Binds the two views of the property-payment list screen: the constructor looks up the
 * RecyclerView and the refresh layout by id and writes them into the activity's fields, and unbind
 * clears them again. Binding must run after the layout is set, since the lookup searches the
 * existing view tree.
 */
package com.us150804.youlife.propertypay.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;
import com.us150804.youlife.views.superrefresh.ScrollSuperRefreshLayout;

public class PropertyPayActivity_ViewBinding implements Unbinder {
  private PropertyPayActivity target;

  @UiThread
  public PropertyPayActivity_ViewBinding(PropertyPayActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyPayActivity_ViewBinding(PropertyPayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView, and
    // names the quoted field in the message.
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rvProperty, "field 'rvProperty'", RecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.mSwipe, "field 'mSwipe'", ScrollSuperRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyPayActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail fast with this exception
    // instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProperty = null;
    target.mSwipe = null;
  }
}
