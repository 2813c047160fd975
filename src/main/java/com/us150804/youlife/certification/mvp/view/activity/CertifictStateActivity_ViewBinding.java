/*
 * ButterKnife binding that looks up each `@BindView` field of `CertifictStateActivity` in a view
 * tree and clears them on unbind. The one-argument constructor searches the activity window's
 * decor view. Lookups fail if an id is missing or the view has a different type.
 */
package com.us150804.youlife.certification.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class CertifictStateActivity_ViewBinding implements Unbinder {
  private CertifictStateActivity target;

  @UiThread
  public CertifictStateActivity_ViewBinding(CertifictStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertifictStateActivity_ViewBinding(CertifictStateActivity target, View source) {
    this.target = target;

    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvStateTip = Utils.findRequiredViewAsType(source, R.id.tvStateTip, "field 'tvStateTip'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvExpire = Utils.findRequiredViewAsType(source, R.id.tvExpire, "field 'tvExpire'", TextView.class);
    target.tvIDCard = Utils.findRequiredViewAsType(source, R.id.tvIDCard, "field 'tvIDCard'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tvValidity, "field 'tvValidity'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvCertification = Utils.findRequiredViewAsType(source, R.id.tvCertification, "field 'tvCertification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertifictStateActivity target = this.target;
    // `unbind` may run only once per binding; a second call throws because `target` was nulled the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the binding from keeping views reachable after unbinding; any later
    // access to them in the activity would hit null.
    target.tvState = null;
    target.tvStateTip = null;
    target.tvName = null;
    target.tvExpire = null;
    target.tvIDCard = null;
    target.tvValidity = null;
    target.tvReason = null;
    target.ivPic = null;
    target.tvCertification = null;
  }
}
