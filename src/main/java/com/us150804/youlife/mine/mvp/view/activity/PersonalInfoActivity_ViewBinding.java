/*
 * Looks up each bound view of PersonalInfoActivity by id and assigns it to the matching field.
 * unbind clears those fields again. Lookups happen once, in the constructor, against a root view.
 * unbind sets all nine fields to null, so code that runs after it must cope with null views.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;
import com.us150804.youlife.controlview.CircleImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    private PersonalInfoActivity target;

    @UiThread
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another type. The quoted field description names the field in that message.
        target.rlMePersonalInfoHeader = Utils.findRequiredViewAsType(source, R.id.rlMePersonalInfoHeader, "field 'rlMePersonalInfoHeader'", RelativeLayout.class);
        target.civMePersonalInfoHeader = Utils.findRequiredViewAsType(source, R.id.civMePersonalInfoHeader, "field 'civMePersonalInfoHeader'", CircleImageView.class);
        target.rlMePersonalInfoVerified = Utils.findRequiredViewAsType(source, R.id.rlMePersonalInfoVerified, "field 'rlMePersonalInfoVerified'", RelativeLayout.class);
        target.tvMePersonalInfoVerified = Utils.findRequiredViewAsType(source, R.id.tvMePersonalInfoVerified, "field 'tvMePersonalInfoVerified'", TextView.class);
        target.rlMePersonalInfoAR = Utils.findRequiredViewAsType(source, R.id.rlMePersonalInfoAR, "field 'rlMePersonalInfoAR'", RelativeLayout.class);
        target.tvMePersonalInfoAR = Utils.findRequiredViewAsType(source, R.id.tvMePersonalInfoAR, "field 'tvMePersonalInfoAR'", TextView.class);
        target.tvMePersonalInfoAccount = Utils.findRequiredViewAsType(source, R.id.tvMePersonalInfoAccount, "field 'tvMePersonalInfoAccount'", TextView.class);
        target.rlMePersonalInfoBind = Utils.findRequiredViewAsType(source, R.id.rlMePersonalInfoBind, "field 'rlMePersonalInfoBind'", RelativeLayout.class);
        target.tvMePersonalInfoBind = Utils.findRequiredViewAsType(source, R.id.tvMePersonalInfoBind, "field 'tvMePersonalInfoBind'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalInfoActivity target = this.target;
        // target is read and cleared before the fields are nulled. A second unbind therefore finds
        // null and throws, instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlMePersonalInfoHeader = null;
        target.civMePersonalInfoHeader = null;
        target.rlMePersonalInfoVerified = null;
        target.tvMePersonalInfoVerified = null;
        target.rlMePersonalInfoAR = null;
        target.tvMePersonalInfoAR = null;
        target.tvMePersonalInfoAccount = null;
        target.rlMePersonalInfoBind = null;
        target.tvMePersonalInfoBind = null;
    }
}
