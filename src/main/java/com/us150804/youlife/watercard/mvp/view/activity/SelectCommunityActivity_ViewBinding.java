/*
 * Looks up the five views of SelectCommunityActivity by id and assigns them to its fields, then
 * clears those fields on unbind. Binding must happen before the activity uses the views, and
 * unbind may only run once per binding.
 */
package com.us150804.youlife.watercard.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.us150804.youlife.R;

public class SelectCommunityActivity_ViewBinding implements Unbinder {
  private SelectCommunityActivity target;

  @UiThread
  public SelectCommunityActivity_ViewBinding(SelectCommunityActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCommunityActivity_ViewBinding(SelectCommunityActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or has the wrong type. The description string names the field in
    // that error.
    target.llSelectCity = Utils.findRequiredViewAsType(source, R.id.llSelectCity, "field 'llSelectCity'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.waveSideBar = Utils.findRequiredViewAsType(source, R.id.waveSideBar, "field 'waveSideBar'", WaveSideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCommunityActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the activity no longer points at them after unbinding.
    target.llSelectCity = null;
    target.tvCity = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.waveSideBar = null;
  }
}
