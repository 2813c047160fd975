/*
 * Binds SafeFireActivity's two TextViews from a root view and routes their taps to target.onClick
 * through ButterKnife's DebouncingOnClickListener. unbind reverses every binding and may run only
 * once.
 */
package com.us150804.youlife;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SafeFireActivity_ViewBinding implements Unbinder {
  private SafeFireActivity target;

  private View partyServiceView;

  private View wisdomFireView;

  @UiThread
  public SafeFireActivity_ViewBinding(SafeFireActivity target) {
    // The one-argument form binds against the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeFireActivity_ViewBinding(final SafeFireActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.party_service, "field 'partyService' and method 'onClick'");
    target.partyService = Utils.castView(view, R.id.party_service, "field 'partyService'", TextView.class);
    // The view is kept so that unbind can remove its listener after the target field is cleared.
    partyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wisdom_fire, "field 'wisdomFire' and method 'onClick'");
    target.wisdomFire = Utils.castView(view, R.id.wisdom_fire, "field 'wisdomFire'", TextView.class);
    wisdomFireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeFireActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partyService = null;
    target.wisdomFire = null;

    // Clearing the listeners drops the anonymous listeners' references to the activity.
    partyServiceView.setOnClickListener(null);
    partyServiceView = null;
    wisdomFireView.setOnClickListener(null);
    wisdomFireView = null;
  }
}
