/*
 * Connects the activity's annotated view fields to the views with matching ids, and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * fills every field from the given root. unbind drops the activity reference first and then nulls
 * each field, so each binding can be cleared only once. Each field here matches a @BindView field
 * of MeEditInfoActivity by name and type, so renaming or retyping one there needs the same change
 * here.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;
import com.us150804.youlife.controlview.CircleImageView;

public class MeEditInfoActivity_ViewBinding implements Unbinder {
  private MeEditInfoActivity target;

  @UiThread
  public MeEditInfoActivity_ViewBinding(MeEditInfoActivity target) {
    // The decor view is the search root, so the activity's layout must already be set, or every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeEditInfoActivity_ViewBinding(MeEditInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is absent under source or the view
    // found is not the stated class, so a layout missing any of these thirteen views fails here
    // instead of at first use.
    target.rlMeEditInfoHeader = Utils.findRequiredViewAsType(source, R.id.rlMeEditInfoHeader, "field 'rlMeEditInfoHeader'", RelativeLayout.class);
    target.civMeEditInfoHeader = Utils.findRequiredViewAsType(source, R.id.civMeEditInfoHeader, "field 'civMeEditInfoHeader'", CircleImageView.class);
    target.rlMeEditInfoNickname = Utils.findRequiredViewAsType(source, R.id.rlMeEditInfoNickname, "field 'rlMeEditInfoNickname'", RelativeLayout.class);
    target.ivMeEditInfoNickStart = Utils.findRequiredViewAsType(source, R.id.ivMeEditInfoNickStart, "field 'ivMeEditInfoNickStart'", ImageView.class);
    target.tvMeEditInfoNickname = Utils.findRequiredViewAsType(source, R.id.tvMeEditInfoNickname, "field 'tvMeEditInfoNickname'", TextView.class);
    target.tvMeEditInfoMale = Utils.findRequiredViewAsType(source, R.id.tvMeEditInfoMale, "field 'tvMeEditInfoMale'", TextView.class);
    target.tvMeEditInfoFemale = Utils.findRequiredViewAsType(source, R.id.tvMeEditInfoFemale, "field 'tvMeEditInfoFemale'", TextView.class);
    target.rlMeEditInfoBirthday = Utils.findRequiredViewAsType(source, R.id.rlMeEditInfoBirthday, "field 'rlMeEditInfoBirthday'", RelativeLayout.class);
    target.tvMeEditInfoBirthday = Utils.findRequiredViewAsType(source, R.id.tvMeEditInfoBirthday, "field 'tvMeEditInfoBirthday'", TextView.class);
    target.rlMeEditInfoSign = Utils.findRequiredViewAsType(source, R.id.rlMeEditInfoSign, "field 'rlMeEditInfoSign'", RelativeLayout.class);
    target.tvMeEditInfoSign = Utils.findRequiredViewAsType(source, R.id.tvMeEditInfoSign, "field 'tvMeEditInfoSign'", TextView.class);
    target.rlMeEditInfoLabel = Utils.findRequiredViewAsType(source, R.id.rlMeEditInfoLabel, "field 'rlMeEditInfoLabel'", RelativeLayout.class);
    target.tvMeEditInfoLabel = Utils.findRequiredViewAsType(source, R.id.tvMeEditInfoLabel, "field 'tvMeEditInfoLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeEditInfoActivity target = this.target;
    // A second unbind on the same binding throws IllegalStateException instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity holds no view references from this binding; any code that
    // reads one of these fields afterwards gets null.
    target.rlMeEditInfoHeader = null;
    target.civMeEditInfoHeader = null;
    target.rlMeEditInfoNickname = null;
    target.ivMeEditInfoNickStart = null;
    target.tvMeEditInfoNickname = null;
    target.tvMeEditInfoMale = null;
    target.tvMeEditInfoFemale = null;
    target.rlMeEditInfoBirthday = null;
    target.tvMeEditInfoBirthday = null;
    target.rlMeEditInfoSign = null;
    target.tvMeEditInfoSign = null;
    target.rlMeEditInfoLabel = null;
    target.tvMeEditInfoLabel = null;
  }
}
