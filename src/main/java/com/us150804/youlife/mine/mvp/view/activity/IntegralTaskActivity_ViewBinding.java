/*
 * Connects an IntegralTaskActivity to 24 views of its layout. The constructor resolves each view
 * by resource id under a root view and assigns it to an activity field, and unbind nulls the same
 * fields and drops the activity reference. The views come in groups of TextViews, and each group
 * ends with a LinearLayout: four views for the day group, two for community certification and
 * three for every other group. Binding runs top to bottom, so one missing or mistyped view aborts
 * it with the remaining fields still null.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class IntegralTaskActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private IntegralTaskActivity target;

  @UiThread
  public IntegralTaskActivity_ViewBinding(IntegralTaskActivity target) {
    // Delegates with the decor view as root, which requires the activity's content view to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralTaskActivity_ViewBinding(IntegralTaskActivity target, View source) {
    this.target = target;

    // Resource ids are snake_case while the fields are camelCase. The quoted string uses the field
    // name so that a lookup failure points at the Java field rather than the id.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvTodayinte = Utils.findRequiredViewAsType(source, R.id.tv_todayinte, "field 'tvTodayinte'", TextView.class);
    target.tvDayState = Utils.findRequiredViewAsType(source, R.id.tv_day_state, "field 'tvDayState'", TextView.class);
    target.llDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'llDay'", LinearLayout.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvPostNow = Utils.findRequiredViewAsType(source, R.id.tv_post_now, "field 'tvPostNow'", TextView.class);
    target.llPost = Utils.findRequiredViewAsType(source, R.id.ll_post, "field 'llPost'", LinearLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvShareNow = Utils.findRequiredViewAsType(source, R.id.tv_share_now, "field 'tvShareNow'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    // This group binds only a text view and its container, one view fewer than the groups on
    // either side. Code that expects a second text view for this row would find no such field.
    target.communityCertification = Utils.findRequiredViewAsType(source, R.id.community_certification, "field 'communityCertification'", TextView.class);
    target.communityCertificationLl = Utils.findRequiredViewAsType(source, R.id.community_certification_ll, "field 'communityCertificationLl'", LinearLayout.class);
    target.improvePersonalData = Utils.findRequiredViewAsType(source, R.id.improve_personal_data, "field 'improvePersonalData'", TextView.class);
    target.tvImprovePersonalData = Utils.findRequiredViewAsType(source, R.id.tv_improve_personal_data, "field 'tvImprovePersonalData'", TextView.class);
    target.llImprovePersonalData = Utils.findRequiredViewAsType(source, R.id.ll_improve_personal_data, "field 'llImprovePersonalData'", LinearLayout.class);
    target.bicycleTheft = Utils.findRequiredViewAsType(source, R.id.bicycle_theft, "field 'bicycleTheft'", TextView.class);
    target.tvBicycleTheft = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_theft, "field 'tvBicycleTheft'", TextView.class);
    target.llBicycleTheft = Utils.findRequiredViewAsType(source, R.id.ll_bicycle_theft, "field 'llBicycleTheft'", LinearLayout.class);
    target.newPost = Utils.findRequiredViewAsType(source, R.id.new_post, "field 'newPost'", TextView.class);
    target.tvNewPost = Utils.findRequiredViewAsType(source, R.id.tv_new_post, "field 'tvNewPost'", TextView.class);
    target.llNewPost = Utils.findRequiredViewAsType(source, R.id.ll_new_post, "field 'llNewPost'", LinearLayout.class);
    target.newbieGuide = Utils.findRequiredViewAsType(source, R.id.newbie_guide, "field 'newbieGuide'", TextView.class);
    target.tvNewbieGuide = Utils.findRequiredViewAsType(source, R.id.tv_newbie_guide, "field 'tvNewbieGuide'", TextView.class);
    // This is the last lookup. If it fails, every field bound above stays assigned even though the
    // constructor throws.
    target.llNewbieGuide = Utils.findRequiredViewAsType(source, R.id.ll_newbie_guide, "field 'llNewbieGuide'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralTaskActivity target = this.target;
    // Prevents a double unbind from passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound. Each of the 24 assignments in the
    // constructor has a matching reset here, and keeping the two lists in step keeps the activity
    // from holding views after unbind.
    target.tvDay = null;
    target.tvTodayinte = null;
    target.tvDayState = null;
    target.llDay = null;
    target.tvPost = null;
    target.tvPostNow = null;
    target.llPost = null;
    target.tvShare = null;
    target.tvShareNow = null;
    target.llShare = null;
    target.communityCertification = null;
    target.communityCertificationLl = null;
    target.improvePersonalData = null;
    target.tvImprovePersonalData = null;
    target.llImprovePersonalData = null;
    target.bicycleTheft = null;
    target.tvBicycleTheft = null;
    target.llBicycleTheft = null;
    target.newPost = null;
    target.tvNewPost = null;
    target.llNewPost = null;
    target.newbieGuide = null;
    target.tvNewbieGuide = null;
    target.llNewbieGuide = null;
  }
}
