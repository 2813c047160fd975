/*
 * Links the activity's eight view fields to views found by id. The one-argument constructor
 * searches the window's decor view, so it must run after the content layout is set; the
 * two-argument form searches any root given to it. findRequiredViewAsType fails with the quoted
 * field name when an id is missing or has the wrong type. unbind sets every field back to null.
 */
package com.us150804.youlife.suggestion.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;
import com.us150804.youlife.app.widget.HoriLinearText;
import com.us150804.youlife.app.widget.ItemTextNext;

public class SuggestionMainActivity_ViewBinding implements Unbinder {
  private SuggestionMainActivity target;

  @UiThread
  public SuggestionMainActivity_ViewBinding(SuggestionMainActivity target) {
    // getDecorView on the activity's window gives the root of the whole content, which is the root
    // all the lookups below search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionMainActivity_ViewBinding(SuggestionMainActivity target, View source) {
    this.target = target;

    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.hltSuggestionCommunity = Utils.findRequiredViewAsType(source, R.id.hltSuggestionCommunity, "field 'hltSuggestionCommunity'", HoriLinearText.class);
    target.etSuggestionContent = Utils.findRequiredViewAsType(source, R.id.etSuggestionContent, "field 'etSuggestionContent'", EditText.class);
    target.tvSuggestionContentSum = Utils.findRequiredViewAsType(source, R.id.tvSuggestionContentSum, "field 'tvSuggestionContentSum'", TextView.class);
    target.itnSuggestionPicSum = Utils.findRequiredViewAsType(source, R.id.itnSuggestionPicSum, "field 'itnSuggestionPicSum'", ItemTextNext.class);
    target.gvSuggestion = Utils.findRequiredViewAsType(source, R.id.gvSuggestion, "field 'gvSuggestion'", GridView.class);
    target.itnSuggestionPhone = Utils.findRequiredViewAsType(source, R.id.itnSuggestionPhone, "field 'itnSuggestionPhone'", TextView.class);
    target.tvSuggestionSubmit = Utils.findRequiredViewAsType(source, R.id.tvSuggestionSubmit, "field 'tvSuggestionSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionMainActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second call to unbind throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.hltSuggestionCommunity = null;
    target.etSuggestionContent = null;
    target.tvSuggestionContentSum = null;
    target.itnSuggestionPicSum = null;
    target.gvSuggestion = null;
    target.itnSuggestionPhone = null;
    target.tvSuggestionSubmit = null;
  }
}
