/*
 * Binds SuggestionDetailActivity's @BindView fields to views looked up by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches the given root view. Every lookup goes through Butterknife's
 * findRequiredViewAsType, which throws if an id is missing or the view has the wrong type; the
 * quoted field name appears in that error.
 */
package com.us150804.youlife.suggestion.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;
import com.us150804.youlife.app.widget.HoriLinearText;

public class SuggestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null means the bindings have been cleared.
   */
  private SuggestionDetailActivity target;

  @UiThread
  public SuggestionDetailActivity_ViewBinding(SuggestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionDetailActivity_ViewBinding(SuggestionDetailActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.hltSuggestionDetailNum = Utils.findRequiredViewAsType(source, R.id.hltSuggestionDetailNum, "field 'hltSuggestionDetailNum'", HoriLinearText.class);
    target.hltSuggestionDetailCommunity = Utils.findRequiredViewAsType(source, R.id.hltSuggestionDetailCommunity, "field 'hltSuggestionDetailCommunity'", HoriLinearText.class);
    target.hltSuggestionDetailState = Utils.findRequiredViewAsType(source, R.id.hltSuggestionDetailState, "field 'hltSuggestionDetailState'", HoriLinearText.class);
    target.hltSuggestionDetailDate = Utils.findRequiredViewAsType(source, R.id.hltSuggestionDetailDate, "field 'hltSuggestionDetailDate'", HoriLinearText.class);
    target.tvSuggestionDetailContent = Utils.findRequiredViewAsType(source, R.id.tvSuggestionDetailContent, "field 'tvSuggestionDetailContent'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.llReason, "field 'llReason'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionDetailActivity target = this.target;
    // A second unbind call throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled, so the activity must not touch these views after unbind.
    target.mRecyclerView = null;
    target.hltSuggestionDetailNum = null;
    target.hltSuggestionDetailCommunity = null;
    target.hltSuggestionDetailState = null;
    target.hltSuggestionDetailDate = null;
    target.tvSuggestionDetailContent = null;
    target.tvResult = null;
    target.llReason = null;
  }
}
