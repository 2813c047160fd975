/*
 * Connects CardShareActivity's six view fields to their views by resource id and clears them
 * again. The one-argument constructor searches the activity window's decor view. unbind nulls
 * every field so the views are no longer held.
 */
package com.us150804.youlife.watercard.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class CardShareActivity_ViewBinding implements Unbinder {
  private CardShareActivity target;

  @UiThread
  public CardShareActivity_ViewBinding(CardShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardShareActivity_ViewBinding(CardShareActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails during binding
    // instead of leaving a null field.
    target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tvCommunityName, "field 'tvCommunityName'", TextView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tvDevice, "field 'tvDevice'", TextView.class);
    target.etSharePhone = Utils.findRequiredViewAsType(source, R.id.etSharePhone, "field 'etSharePhone'", EditText.class);
    target.ivContract = Utils.findRequiredViewAsType(source, R.id.ivContract, "field 'ivContract'", ImageView.class);
    target.etShareName = Utils.findRequiredViewAsType(source, R.id.etShareName, "field 'etShareName'", EditText.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardShareActivity target = this.target;
    // Unbinding twice throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.tvCommunityName = null;
    target.tvDevice = null;
    target.etSharePhone = null;
    target.ivContract = null;
    target.etShareName = null;
    target.tvShare = null;
  }
}
