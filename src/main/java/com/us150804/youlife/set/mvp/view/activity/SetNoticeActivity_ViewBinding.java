/*
 * Finds the six notification switches in an activity's view tree and assigns them to its fields,
 * then nulls them again on unbind. Each lookup requires the view to exist and to be a
 * SwitchButton, and throws otherwise, so a layout missing any switch fails at bind time rather
 * than on first use. The target reference is the only state, and it also guards against a repeated
 * unbind.
 */
package com.us150804.youlife.set.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.us150804.youlife.R;

public class SetNoticeActivity_ViewBinding implements Unbinder {
  private SetNoticeActivity target;

  @UiThread
  public SetNoticeActivity_ViewBinding(SetNoticeActivity target) {
    // Binds against the window's decor view, so it must run after the layout is set, or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNoticeActivity_ViewBinding(SetNoticeActivity target, View source) {
    this.target = target;

    target.sbSetNoticeNotify = Utils.findRequiredViewAsType(source, R.id.sbSetNoticeNotify, "field 'sbSetNoticeNotify'", SwitchButton.class);
    target.sbSetNoticeNotifyDetail = Utils.findRequiredViewAsType(source, R.id.sbSetNoticeNotifyDetail, "field 'sbSetNoticeNotifyDetail'", SwitchButton.class);
    target.sbSetNoticeSound = Utils.findRequiredViewAsType(source, R.id.sbSetNoticeSound, "field 'sbSetNoticeSound'", SwitchButton.class);
    target.sbSetNoticeVibration = Utils.findRequiredViewAsType(source, R.id.sbSetNoticeVibration, "field 'sbSetNoticeVibration'", SwitchButton.class);
    target.sbSetNoticeDoNotDisturb = Utils.findRequiredViewAsType(source, R.id.sbSetNoticeDoNotDisturb, "field 'sbSetNoticeDoNotDisturb'", SwitchButton.class);
    target.sbSetNoticeAlarm = Utils.findRequiredViewAsType(source, R.id.sbSetNoticeAlarm, "field 'sbSetNoticeAlarm'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNoticeActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws because the first one nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbSetNoticeNotify = null;
    target.sbSetNoticeNotifyDetail = null;
    target.sbSetNoticeSound = null;
    target.sbSetNoticeVibration = null;
    target.sbSetNoticeDoNotDisturb = null;
    target.sbSetNoticeAlarm = null;
  }
}
