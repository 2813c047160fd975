/*
 * Looks up thirteen views in a SharePeopleAddActivity's view tree, stores them in its fields, and
 * nulls them again on unbind. The one-argument constructor roots the lookup at the activity
 * window's decor view and delegates to the two-argument one, which runs on the UI thread once the
 * layout is in place. The stored target doubles as a marker: unbind clears it, so it may be called
 * only once.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class SharePeopleAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private SharePeopleAddActivity target;

  @UiThread
  public SharePeopleAddActivity_ViewBinding(SharePeopleAddActivity target) {
    // The decor view covers the whole window, including the content layout, so every id below can
    // be found from it provided the layout has already been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePeopleAddActivity_ViewBinding(SharePeopleAddActivity target, View source) {
    this.target = target;

    // Each lookup needs a view with this id and this type; Utils.findRequiredViewAsType fails with
    // the quoted field name otherwise, so a layout change that drops or retypes an id breaks at
    // bind time rather than later.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.llIdentity = Utils.findRequiredViewAsType(source, R.id.llIdentity, "field 'llIdentity'", LinearLayout.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tvIdentity, "field 'tvIdentity'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    target.llStartDate = Utils.findRequiredViewAsType(source, R.id.llStartDate, "field 'llStartDate'", LinearLayout.class);
    target.llEndDate = Utils.findRequiredViewAsType(source, R.id.llEndDate, "field 'llEndDate'", LinearLayout.class);
    target.llRoom = Utils.findRequiredViewAsType(source, R.id.llRoom, "field 'llRoom'", LinearLayout.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tvRoom, "field 'tvRoom'", TextView.class);
    target.tvOK = Utils.findRequiredViewAsType(source, R.id.tvOK, "field 'tvOK'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePeopleAddActivity target = this.target;
    // A second unbind throws instead of passing silently, exposing a double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call is caught by the check above.
    this.target = null;

    // Nulling every field drops the activity's references to its views; code that touches them
    // after unbind gets a NullPointerException.
    target.tvRight = null;
    target.etName = null;
    target.etPhone = null;
    target.llIdentity = null;
    target.tvIdentity = null;
    target.llDate = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.llStartDate = null;
    target.llEndDate = null;
    target.llRoom = null;
    target.tvRoom = null;
    target.tvOK = null;
  }
}
