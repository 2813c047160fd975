/*
 * Binds the rent detail screen's text views, image view and back row onto fields of
 * RentDetailActivity, and clears them again. The one-argument constructor passes the window's
 * decor view to the two-argument one, which looks each id up under that root. unbind() gives up
 * the reference to the activity and nulls every bound field, and it may run only once.
 */
package com.us150804.youlife.rentcarport.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class RentDetailActivity_ViewBinding implements Unbinder {
  private RentDetailActivity target;

  @UiThread
  public RentDetailActivity_ViewBinding(RentDetailActivity target) {
    // The decor view is the lookup root here, so the activity's content view must already be set
    // before this constructor runs, or the ids cannot be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentDetailActivity_ViewBinding(RentDetailActivity target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class; if the view is
    // missing it throws, naming the field from the quoted text, so a layout without any of these
    // ids fails at bind time.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tvCancle, "field 'tvCancle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvRentMoney = Utils.findRequiredViewAsType(source, R.id.tvRentMoney, "field 'tvRentMoney'", TextView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.tvCarport = Utils.findRequiredViewAsType(source, R.id.tvCarport, "field 'tvCarport'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tvMode, "field 'tvMode'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentDetailActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind() call reaches this
    // check and throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvCancle = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvRentMoney = null;
    target.tvCommunity = null;
    target.tvCarport = null;
    target.tvLocation = null;
    target.tvMode = null;
    target.tvPerson = null;
    target.tvDate = null;
    target.tvDescribe = null;
    target.ivPic = null;
  }
}
