/*
 * Looks up five views by id under a root view and stores them in the activity's fields, and unbind
 * later clears them. Each lookup uses findRequiredViewAsType, which throws when the id is absent
 * or the view is of another type. The description text is passed along to name the field in that
 * error.
 */
package com.us150804.youlife.home.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class ZakerUserChannelActivity_ViewBinding implements Unbinder {
  private ZakerUserChannelActivity target;

  @UiThread
  public ZakerUserChannelActivity_ViewBinding(ZakerUserChannelActivity target){
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZakerUserChannelActivity_ViewBinding(ZakerUserChannelActivity target, View source){
    this.target = target;

    target.tvZakerUserChannelDescription = Utils.findRequiredViewAsType(source, R.id.tvZakerUserChannelDescription, "field \'tvZakerUserChannelDescription\'", TextView.class);
    target.tvZakerUserChannelEdit = Utils.findRequiredViewAsType(source, R.id.tvZakerUserChannelEdit, "field \'tvZakerUserChannelEdit\'", TextView.class);
    target.rvZakerUserChannelSubscribed = Utils.findRequiredViewAsType(source, R.id.rvZakerUserChannelSubscribed, "field \'rvZakerUserChannelSubscribed\'", RecyclerView.class);
    target.llZakerUserChannelUnSubscribed = Utils.findRequiredViewAsType(source, R.id.llZakerUserChannelUnSubscribed, "field \'llZakerUserChannelUnSubscribed\'", LinearLayout.class);
    target.rvZakerUserChannelUnSubscribed = Utils.findRequiredViewAsType(source, R.id.rvZakerUserChannelUnSubscribed, "field \'rvZakerUserChannelUnSubscribed\'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind(){
    ZakerUserChannelActivity target = this.target;
    // The target is cleared on the first unbind, so a second call fails here rather than silently
    // doing nothing.
    if (target == null){
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the target before nulling the view fields leaves this binding holding no reference
    // to the activity.
    this.target = null;

    target.tvZakerUserChannelDescription = null;
    target.tvZakerUserChannelEdit = null;
    target.rvZakerUserChannelSubscribed = null;
    target.llZakerUserChannelUnSubscribed = null;
    target.rvZakerUserChannelUnSubscribed = null;
  }
}
