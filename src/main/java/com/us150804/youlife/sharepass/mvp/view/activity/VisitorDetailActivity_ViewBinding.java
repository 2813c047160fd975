/*
 * Binds the views of VisitorDetailActivity's content into its fields by id and clears them again.
 * The one-argument constructor searches the window's decor view; the two-argument one looks up
 * each of 30 ids under source with findRequiredViewAsType, which fails when an id is absent or its
 * view is not of the requested type. unbind nulls the same 30 fields and the stored target, so a
 * second call throws.
 */
package com.us150804.youlife.sharepass.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class VisitorDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private VisitorDetailActivity target;

  @UiThread
  public VisitorDetailActivity_ViewBinding(VisitorDetailActivity target) {
    // Uses the decor view as the search root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorDetailActivity_ViewBinding(VisitorDetailActivity target, View source) {
    // Kept so unbind can reach the same activity later.
    this.target = target;

    // Each line pairs a field with its id and class; the quoted field name is used in the failure
    // message when a lookup fails, and the class must match the field's declared type.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.txt_explain = Utils.findRequiredViewAsType(source, R.id.txt_explain, "field 'txt_explain'", TextView.class);
    target.ll_fail_top = Utils.findRequiredViewAsType(source, R.id.ll_fail_top, "field 'll_fail_top'", LinearLayout.class);
    target.ll_send = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'll_send'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ll_Receive = Utils.findRequiredViewAsType(source, R.id.ll_Receive, "field 'll_Receive'", LinearLayout.class);
    target.ll_yaoqingren = Utils.findRequiredViewAsType(source, R.id.ll_yaoqingren, "field 'll_yaoqingren'", LinearLayout.class);
    target.InvitationName = Utils.findRequiredViewAsType(source, R.id.InvitationName, "field 'InvitationName'", TextView.class);
    target.InvitationPhone = Utils.findRequiredViewAsType(source, R.id.InvitationPhone, "field 'InvitationPhone'", TextView.class);
    target.visitName = Utils.findRequiredViewAsType(source, R.id.visitName, "field 'visitName'", TextView.class);
    target.visitPhone = Utils.findRequiredViewAsType(source, R.id.visitPhone, "field 'visitPhone'", TextView.class);
    target.ll_phoneNumber = Utils.findRequiredViewAsType(source, R.id.ll_phoneNumber, "field 'll_phoneNumber'", LinearLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.visitdata = Utils.findRequiredViewAsType(source, R.id.visitdata, "field 'visitdata'", TextView.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.visitAddress = Utils.findRequiredViewAsType(source, R.id.visitAddress, "field 'visitAddress'", TextView.class);
    target.ll_visitorCar = Utils.findRequiredViewAsType(source, R.id.ll_visitorCar, "field 'll_visitorCar'", LinearLayout.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.carNumber, "field 'carNumber'", TextView.class);
    target.LL_power = Utils.findRequiredViewAsType(source, R.id.LL_power, "field 'LL_power'", LinearLayout.class);
    target.power = Utils.findRequiredViewAsType(source, R.id.power, "field 'power'", TextView.class);
    target.ll_leavemsg = Utils.findRequiredViewAsType(source, R.id.ll_leavemsg, "field 'll_leavemsg'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.prompt_time = Utils.findRequiredViewAsType(source, R.id.prompt_time, "field 'prompt_time'", TextView.class);
    target.ll_fail_bottom = Utils.findRequiredViewAsType(source, R.id.ll_fail_bottom, "field 'll_fail_bottom'", LinearLayout.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    target.txt_share = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txt_share'", TextView.class);
    target.txt_download = Utils.findRequiredViewAsType(source, R.id.txt_download, "field 'txt_download'", TextView.class);
    target.ll_noguoqi = Utils.findRequiredViewAsType(source, R.id.ll_noguoqi, "field 'll_noguoqi'", LinearLayout.class);
    target.withdraw = Utils.findRequiredViewAsType(source, R.id.withdraw, "field 'withdraw'", TextView.class);
    // After this line all 30 fields are non-null, which the activity relies on in initTitle,
    // initOtherView and the load callbacks.
    target.shareFriends = Utils.findRequiredViewAsType(source, R.id.shareFriends, "field 'shareFriends'", TextView.class);
  }

  /**
   * Callers overriding this must call it, per the CallSuper mark.
   */
  @Override
  @CallSuper
  public void unbind() {
    VisitorDetailActivity target = this.target;
    // Rejects a second unbind, since the target is dropped the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing fields keeps this object from holding the activity.
    this.target = null;

    // Clears exactly the fields set in the constructor; a field added to one list must be added to
    // the other.
    target.ivRight = null;
    target.txt_explain = null;
    target.ll_fail_top = null;
    target.ll_send = null;
    target.name = null;
    target.ll_Receive = null;
    target.ll_yaoqingren = null;
    target.InvitationName = null;
    target.InvitationPhone = null;
    target.visitName = null;
    target.visitPhone = null;
    target.ll_phoneNumber = null;
    target.phone = null;
    target.visitdata = null;
    target.ll_address = null;
    target.visitAddress = null;
    target.ll_visitorCar = null;
    target.carNumber = null;
    target.LL_power = null;
    target.power = null;
    target.ll_leavemsg = null;
    target.content = null;
    target.prompt_time = null;
    target.ll_fail_bottom = null;
    target.ll_share = null;
    target.txt_share = null;
    target.txt_download = null;
    target.ll_noguoqi = null;
    target.withdraw = null;
    target.shareFriends = null;
  }
}
