/*
 * ButterKnife binding for SharePassActivity that finds 26 views by id under one root view and
 * assigns each to its field on the activity. Each lookup is required, so construction fails if an
 * id is missing or a view has the wrong type. unbind nulls the same fields and clears the stored
 * target, and a second call throws.
 */
package com.us150804.youlife.sharepass.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class SharePassActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it to tell whether bindings were
   * already cleared.
   */
  private SharePassActivity target;

  @UiThread
  public SharePassActivity_ViewBinding(SharePassActivity target) {
    // With no root view given, the lookups search the window's decor view, so ids anywhere in the
    // activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePassActivity_ViewBinding(SharePassActivity target, View source) {
    // Saved only so that unbind knows which activity's fields to clear.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvVisitorTime = Utils.findRequiredViewAsType(source, R.id.tvVisitorTime, "field 'tvVisitorTime'", TextView.class);
    target.etVisitorName = Utils.findRequiredViewAsType(source, R.id.etVisitorName, "field 'etVisitorName'", EditText.class);
    target.Visitor_LL_Car_Explain = Utils.findRequiredViewAsType(source, R.id.Visitor_LL_Car_Explain, "field 'Visitor_LL_Car_Explain'", LinearLayout.class);
    target.Visitor_LL_Car = Utils.findRequiredViewAsType(source, R.id.Visitor_LL_Car, "field 'Visitor_LL_Car'", LinearLayout.class);
    target.Visitor_Spin_Pro = Utils.findRequiredViewAsType(source, R.id.Visitor_Spin_Pro, "field 'Visitor_Spin_Pro'", Spinner.class);
    target.Visitor_Spin_Letter = Utils.findRequiredViewAsType(source, R.id.Visitor_Spin_Letter, "field 'Visitor_Spin_Letter'", Spinner.class);
    target.Visitor_Edt_Num = Utils.findRequiredViewAsType(source, R.id.Visitor_Edt_Num, "field 'Visitor_Edt_Num'", EditText.class);
    target.Visitor_LL_Room_Explain = Utils.findRequiredViewAsType(source, R.id.Visitor_LL_Room_Explain, "field 'Visitor_LL_Room_Explain'", LinearLayout.class);
    target.Visitor_LL_Address = Utils.findRequiredViewAsType(source, R.id.Visitor_LL_Address, "field 'Visitor_LL_Address'", LinearLayout.class);
    target.Visitor_Txt_Address = Utils.findRequiredViewAsType(source, R.id.Visitor_Txt_Address, "field 'Visitor_Txt_Address'", TextView.class);
    target.Visitor_LL_Power = Utils.findRequiredViewAsType(source, R.id.Visitor_LL_Power, "field 'Visitor_LL_Power'", LinearLayout.class);
    // Untyped lookup: the field takes a plain View, so only presence is checked, not type.
    target.Visitor_view_Power = Utils.findRequiredView(source, R.id.Visitor_view_Power, "field 'Visitor_view_Power'");
    target.Visitor_Linear_ToCommunity = Utils.findRequiredViewAsType(source, R.id.Visitor_Linear_ToCommunity, "field 'Visitor_Linear_ToCommunity'", LinearLayout.class);
    target.txt_tocommunity = Utils.findRequiredViewAsType(source, R.id.txt_tocommunity, "field 'txt_tocommunity'", TextView.class);
    target.Visitor_Linear_ToCellGate = Utils.findRequiredViewAsType(source, R.id.Visitor_Linear_ToCellGate, "field 'Visitor_Linear_ToCellGate'", LinearLayout.class);
    target.txt_tocellgate = Utils.findRequiredViewAsType(source, R.id.txt_tocellgate, "field 'txt_tocellgate'", TextView.class);
    target.Visitor_Linear_ToElevator = Utils.findRequiredViewAsType(source, R.id.Visitor_Linear_ToElevator, "field 'Visitor_Linear_ToElevator'", LinearLayout.class);
    target.txt_toelevator = Utils.findRequiredViewAsType(source, R.id.txt_toelevator, "field 'txt_toelevator'", TextView.class);
    target.Visitor_LL_Tel = Utils.findRequiredViewAsType(source, R.id.Visitor_LL_Tel, "field 'Visitor_LL_Tel'", LinearLayout.class);
    target.etVisitorTel = Utils.findRequiredViewAsType(source, R.id.etVisitorTel, "field 'etVisitorTel'", EditText.class);
    target.ivAddressBook = Utils.findRequiredViewAsType(source, R.id.ivAddressBook, "field 'ivAddressBook'", ImageView.class);
    // Like Visitor_view_Power, bound as a plain View with only a presence check.
    target.Visitor_view_Tel = Utils.findRequiredView(source, R.id.Visitor_view_Tel, "field 'Visitor_view_Tel'");
    target.Visitor_Edt_info = Utils.findRequiredViewAsType(source, R.id.Visitor_Edt_info, "field 'Visitor_Edt_info'", EditText.class);
    target.txt_explain = Utils.findRequiredViewAsType(source, R.id.txt_explain, "field 'txt_explain'", TextView.class);
    // The submit text view is the last binding, so a missing id here still fails the whole
    // constructor.
    target.Visitor_Txt_Submit = Utils.findRequiredViewAsType(source, R.id.Visitor_Txt_Submit, "field 'Visitor_Txt_Submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the fields below can still
    // be nulled.
    SharePassActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to these views; the order matches
    // the binding order in the constructor.
    target.ivRight = null;
    target.tvVisitorTime = null;
    target.etVisitorName = null;
    target.Visitor_LL_Car_Explain = null;
    target.Visitor_LL_Car = null;
    target.Visitor_Spin_Pro = null;
    target.Visitor_Spin_Letter = null;
    target.Visitor_Edt_Num = null;
    target.Visitor_LL_Room_Explain = null;
    target.Visitor_LL_Address = null;
    target.Visitor_Txt_Address = null;
    target.Visitor_LL_Power = null;
    target.Visitor_view_Power = null;
    target.Visitor_Linear_ToCommunity = null;
    target.txt_tocommunity = null;
    target.Visitor_Linear_ToCellGate = null;
    target.txt_tocellgate = null;
    target.Visitor_Linear_ToElevator = null;
    target.txt_toelevator = null;
    target.Visitor_LL_Tel = null;
    target.etVisitorTel = null;
    target.ivAddressBook = null;
    target.Visitor_view_Tel = null;
    target.Visitor_Edt_info = null;
    target.txt_explain = null;
    target.Visitor_Txt_Submit = null;
  }
}
