/*
 * Binds the eight view fields of CertificationActivity to views found by id, and clears them
 * again. The one-argument constructor searches the window's decor view, while the two-argument
 * form searches a given root view. unbind drops the target and sets every bound field back to
 * null.
 */
package com.us150804.youlife.webview.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is missing or the view has a
    // different type, so the layout must contain all eight ids.
    target.llPositive = Utils.findRequiredViewAsType(source, R.id.llPositive, "field 'llPositive'", RelativeLayout.class);
    target.llInPosition = Utils.findRequiredViewAsType(source, R.id.llInPosition, "field 'llInPosition'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etIDNumber = Utils.findRequiredViewAsType(source, R.id.etIDNumber, "field 'etIDNumber'", EditText.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.ivInPositive = Utils.findRequiredViewAsType(source, R.id.ivInPositive, "field 'ivInPositive'", ImageView.class);
    target.ivPositive = Utils.findRequiredViewAsType(source, R.id.ivPositive, "field 'ivPositive'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPositive = null;
    target.llInPosition = null;
    target.etName = null;
    target.etIDNumber = null;
    target.tvNext = null;
    target.ivInPositive = null;
    target.ivPositive = null;
    target.tvTip = null;
  }
}
