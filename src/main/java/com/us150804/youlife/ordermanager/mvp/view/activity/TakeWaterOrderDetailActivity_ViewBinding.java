/*
 * Binds the take-water order detail screen's views into the activity's fields, and clears them
 * again. The constructor looks up each view by id in a source view and stores it in the matching
 * activity field with the expected type. unbind nulls those same fields. Construction must come
 * before unbind, and unbind works only once per instance.
 */
package com.us150804.youlife.ordermanager.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;
import com.us150804.youlife.app.widget.ItemTextNext;

public class TakeWaterOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private TakeWaterOrderDetailActivity target;

  @UiThread
  public TakeWaterOrderDetailActivity_ViewBinding(TakeWaterOrderDetailActivity target) {
    // Searches the window's decor view so that ids anywhere in the activity's layout can be found;
    // the layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeWaterOrderDetailActivity_ViewBinding(TakeWaterOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup needs the view to exist and to be of the given class, and fails otherwise; the
    // quoted field name only labels that failure message.
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tvOrderName, "field 'tvOrderName'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tvOrderMoney, "field 'tvOrderMoney'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    // From here on the order rows are ItemTextNext widgets, not plain TextViews.
    target.itnOrderNum = Utils.findRequiredViewAsType(source, R.id.itnOrderNum, "field 'itnOrderNum'", ItemTextNext.class);
    target.itnOrderCommunityName = Utils.findRequiredViewAsType(source, R.id.itnOrderCommunityName, "field 'itnOrderCommunityName'", ItemTextNext.class);
    target.itnOrderDeviceNum = Utils.findRequiredViewAsType(source, R.id.itnOrderDeviceNum, "field 'itnOrderDeviceNum'", ItemTextNext.class);
    target.itnOrderAddress = Utils.findRequiredViewAsType(source, R.id.itnOrderAddress, "field 'itnOrderAddress'", ItemTextNext.class);
    target.itnOrderTakeAccount = Utils.findRequiredViewAsType(source, R.id.itnOrderTakeAccount, "field 'itnOrderTakeAccount'", ItemTextNext.class);
    target.itnOrderTakeTime = Utils.findRequiredViewAsType(source, R.id.itnOrderTakeTime, "field 'itnOrderTakeTime'", ItemTextNext.class);
    target.itnOrderWaterAmount = Utils.findRequiredViewAsType(source, R.id.itnOrderWaterAmount, "field 'itnOrderWaterAmount'", ItemTextNext.class);
    target.itnOrderMoney = Utils.findRequiredViewAsType(source, R.id.itnOrderMoney, "field 'itnOrderMoney'", ItemTextNext.class);
    target.itnOrderActivityName = Utils.findRequiredViewAsType(source, R.id.itnOrderActivityName, "field 'itnOrderActivityName'", ItemTextNext.class);
    target.itnOrderActivityDiscount = Utils.findRequiredViewAsType(source, R.id.itnOrderActivityDiscount, "field 'itnOrderActivityDiscount'", ItemTextNext.class);
    target.itnOrderPayType = Utils.findRequiredViewAsType(source, R.id.itnOrderPayType, "field 'itnOrderPayType'", ItemTextNext.class);
    // The take-water container is a LinearLayout, while its label below is a plain TextView.
    target.llTakeWater = Utils.findRequiredViewAsType(source, R.id.llTakeWater, "field 'llTakeWater'", LinearLayout.class);
    target.tvTakeWater = Utils.findRequiredViewAsType(source, R.id.tvTakeWater, "field 'tvTakeWater'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeWaterOrderDetailActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // Nulling every bound field drops the activity's references to the views; the list must stay
    // in step with the assignments in the constructor.
    target.tvOrderName = null;
    target.tvOrderMoney = null;
    target.tvOrderStatus = null;
    target.itnOrderNum = null;
    target.itnOrderCommunityName = null;
    target.itnOrderDeviceNum = null;
    target.itnOrderAddress = null;
    target.itnOrderTakeAccount = null;
    target.itnOrderTakeTime = null;
    target.itnOrderWaterAmount = null;
    target.itnOrderMoney = null;
    target.itnOrderActivityName = null;
    target.itnOrderActivityDiscount = null;
    target.itnOrderPayType = null;
    target.llTakeWater = null;
    target.tvTakeWater = null;
  }
}
