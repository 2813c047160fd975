/*
 * Links CarReportingActivity's @BindView fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches a
 * given root. Each lookup throws with a message naming the field if the id is missing or its view
 * has another type. unbind nulls every bound field and may run only once per binding.
 */
package com.us150804.youlife.index.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;
import com.us150804.youlife.app.widget.carnumberinput.CarNumberInputLayout;

public class CarReportingActivity_ViewBinding implements Unbinder {
  private CarReportingActivity target;

  @UiThread
  public CarReportingActivity_ViewBinding(CarReportingActivity target) {
    // This uses the decor view, so the activity's content layout must already be set when binding
    // starts, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarReportingActivity_ViewBinding(CarReportingActivity target, View source) {
    this.target = target;

    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.carNumberInput = Utils.findRequiredViewAsType(source, R.id.carNumberInput, "field 'carNumberInput'", CarNumberInputLayout.class);
    target.cbNewEnergy = Utils.findRequiredViewAsType(source, R.id.cbNewEnergy, "field 'cbNewEnergy'", CheckBox.class);
    target.ivXingshizhengLeft = Utils.findRequiredViewAsType(source, R.id.ivXingshizhengLeft, "field 'ivXingshizhengLeft'", ImageView.class);
    target.ivXingshizhengRight = Utils.findRequiredViewAsType(source, R.id.ivXingshizhengRight, "field 'ivXingshizhengRight'", ImageView.class);
    target.llCarBrand = Utils.findRequiredViewAsType(source, R.id.llCarBrand, "field 'llCarBrand'", LinearLayout.class);
    target.tvCarBrand = Utils.findRequiredViewAsType(source, R.id.tvCarBrand, "field 'tvCarBrand'", TextView.class);
    target.llCarColor = Utils.findRequiredViewAsType(source, R.id.llCarColor, "field 'llCarColor'", LinearLayout.class);
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tvCarColor, "field 'tvCarColor'", TextView.class);
    target.etCarOwnerName = Utils.findRequiredViewAsType(source, R.id.etCarOwnerName, "field 'etCarOwnerName'", EditText.class);
    target.etCarOwnerID = Utils.findRequiredViewAsType(source, R.id.etCarOwnerID, "field 'etCarOwnerID'", EditText.class);
    target.tvOK = Utils.findRequiredViewAsType(source, R.id.tvOK, "field 'tvOK'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarReportingActivity target = this.target;
    // A second unbind call throws here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds on to the activity.
    this.target = null;

    target.tvCommunity = null;
    target.carNumberInput = null;
    target.cbNewEnergy = null;
    target.ivXingshizhengLeft = null;
    target.ivXingshizhengRight = null;
    target.llCarBrand = null;
    target.tvCarBrand = null;
    target.llCarColor = null;
    target.tvCarColor = null;
    target.etCarOwnerName = null;
    target.etCarOwnerID = null;
    target.tvOK = null;
  }
}
