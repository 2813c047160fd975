/*
 * Binds the activity's @BindView fields for ButterKnife. The constructor looks up each id in the
 * source view and assigns the view to the matching activity field, and unbind sets all of those
 * fields back to null. The activity uses these fields from its setup onward, so binding must
 * happen after the layout is set and before that setup runs.
 */
package com.us150804.youlife.certification.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class CertifictCardActivity_ViewBinding implements Unbinder {
  private CertifictCardActivity target;

  @UiThread
  public CertifictCardActivity_ViewBinding(CertifictCardActivity target) {
    // Uses the window's decor view as the root for the lookups, so the content layout must already
    // be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertifictCardActivity_ViewBinding(CertifictCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has a different type, and the
    // field description is used in the error message. etName and etIdNum are bound as TextView.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvRequire = Utils.findRequiredViewAsType(source, R.id.tvRequire, "field 'tvRequire'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextView.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.etIdNum, "field 'etIdNum'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.llPositive = Utils.findRequiredViewAsType(source, R.id.llPositive, "field 'llPositive'", RelativeLayout.class);
    target.llInPosition = Utils.findRequiredViewAsType(source, R.id.llInPosition, "field 'llInPosition'", RelativeLayout.class);
    target.ivPositive = Utils.findRequiredViewAsType(source, R.id.ivPositive, "field 'ivPositive'", ImageView.class);
    target.ivInPositive = Utils.findRequiredViewAsType(source, R.id.ivInPositive, "field 'ivInPositive'", ImageView.class);
    target.ivPositiveBG = Utils.findRequiredViewAsType(source, R.id.ivPositiveBG, "field 'ivPositiveBG'", ImageView.class);
    target.ivInPositiveBG = Utils.findRequiredViewAsType(source, R.id.ivInPositiveBG, "field 'ivInPositiveBG'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertifictCardActivity target = this.target;
    // Unbind works only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds these views after unbinding.
    target.ivLeft = null;
    target.tvRequire = null;
    target.etName = null;
    target.etIdNum = null;
    target.tvNext = null;
    target.llPositive = null;
    target.llInPosition = null;
    target.ivPositive = null;
    target.ivInPositive = null;
    target.ivPositiveBG = null;
    target.ivInPositiveBG = null;
  }
}
