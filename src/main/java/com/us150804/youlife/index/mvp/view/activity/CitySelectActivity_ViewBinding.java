/*
 * Binds the six views of CitySelectActivity by id and releases them. The one-argument constructor
 * searches the activity's decor view. unbind nulls every field so the activity no longer holds
 * references to the views.
 */
package com.us150804.youlife.index.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.us150804.youlife.R;

public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mWaveSideBar = Utils.findRequiredViewAsType(source, R.id.waveSideBar, "field 'mWaveSideBar'", WaveSideBar.class);
    target.etCitySelectSearch = Utils.findRequiredViewAsType(source, R.id.etCitySelectSearch, "field 'etCitySelectSearch'", EditText.class);
    target.ivCitySelectClear = Utils.findRequiredViewAsType(source, R.id.ivCitySelectClear, "field 'ivCitySelectClear'", ImageView.class);
    target.ivCitySelectBack = Utils.findRequiredViewAsType(source, R.id.ivCitySelectBack, "field 'ivCitySelectBack'", ImageView.class);
    target.tvCitySelectLoc = Utils.findRequiredViewAsType(source, R.id.tvCitySelectLoc, "field 'tvCitySelectLoc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mWaveSideBar = null;
    target.etCitySelectSearch = null;
    target.ivCitySelectClear = null;
    target.ivCitySelectBack = null;
    target.tvCitySelectLoc = null;
  }
}
