/*
 * Binds the views of a CommunitySelectActivity layout to the activity's fields by id and clears
 * them again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument form searches any root view it is given. unbind may run once, and after it every
 * view field set here is null again.
 */
package com.us150804.youlife.index.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.us150804.youlife.R;

public class CommunitySelectActivity_ViewBinding implements Unbinder {
  private CommunitySelectActivity target;

  @UiThread
  public CommunitySelectActivity_ViewBinding(CommunitySelectActivity target) {
    // Relies on the activity's content already being in its window, since every lookup below
    // searches the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunitySelectActivity_ViewBinding(CommunitySelectActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the given class. The
    // quoted field description is what the error message names.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mWaveSideBar = Utils.findRequiredViewAsType(source, R.id.waveSideBar, "field 'mWaveSideBar'", WaveSideBar.class);
    target.llCommunitySelectMore = Utils.findRequiredViewAsType(source, R.id.llCommunitySelectMore, "field 'llCommunitySelectMore'", LinearLayout.class);
    target.tvCommunitySelectMore = Utils.findRequiredViewAsType(source, R.id.tvCommunitySelectMore, "field 'tvCommunitySelectMore'", TextView.class);
    target.etCommunitySelectSearch = Utils.findRequiredViewAsType(source, R.id.etCommunitySelectSearch, "field 'etCommunitySelectSearch'", EditText.class);
    target.ivCommunitySelectClear = Utils.findRequiredViewAsType(source, R.id.ivCommunitySelectClear, "field 'ivCommunitySelectClear'", ImageView.class);
    target.tvCommunitySelectSearch = Utils.findRequiredViewAsType(source, R.id.tvCommunitySelectSearch, "field 'tvCommunitySelectSearch'", TextView.class);
    // Only this view is bound without a class check, so the field holds it as a plain View.
    target.vCommunitySelect = Utils.findRequiredView(source, R.id.vCommunitySelect, "field 'vCommunitySelect'");
    target.llCommunityCall = Utils.findRequiredViewAsType(source, R.id.llCommunityCall, "field 'llCommunityCall'", LinearLayout.class);
    target.ivCommunityCallClose = Utils.findRequiredViewAsType(source, R.id.ivCommunityCallClose, "field 'ivCommunityCallClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before any field, so a second unbind reaches the exception instead of
    // running again.
    CommunitySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.mRecyclerView = null;
    target.mWaveSideBar = null;
    target.llCommunitySelectMore = null;
    target.tvCommunitySelectMore = null;
    target.etCommunitySelectSearch = null;
    target.ivCommunitySelectClear = null;
    target.tvCommunitySelectSearch = null;
    target.vCommunitySelect = null;
    target.llCommunityCall = null;
    target.ivCommunityCallClose = null;
  }
}
