/*
 * Binds AddHouseActivity's sixteen view fields to the layout's views by id and later releases
 * them. The one-argument constructor uses the activity's decor view as the root. The two-argument
 * one looks up each id under the given root and fails when a view is missing or of the wrong type.
 * unbind nulls the target and then every field, so a second call throws.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class AddHouseActivity_ViewBinding implements Unbinder {
    private AddHouseActivity target;

    @UiThread
    public AddHouseActivity_ViewBinding(AddHouseActivity target) {
        // Searching from the decor view covers the whole window's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddHouseActivity_ViewBinding(AddHouseActivity target, View source) {
        this.target = target;

        // Each description string names the field for the error raised when its view is absent or
        // mistyped. initData dereferences these fields, so binding has to happen before it runs.
        target.tvRole1 = Utils.findRequiredViewAsType(source, R.id.tvRole1, "field 'tvRole1'", TextView.class);
        target.tvRole2 = Utils.findRequiredViewAsType(source, R.id.tvRole2, "field 'tvRole2'", TextView.class);
        target.tvRole3 = Utils.findRequiredViewAsType(source, R.id.tvRole3, "field 'tvRole3'", TextView.class);
        target.tvRole4 = Utils.findRequiredViewAsType(source, R.id.tvRole4, "field 'tvRole4'", TextView.class);
        target.tvRole5 = Utils.findRequiredViewAsType(source, R.id.tvRole5, "field 'tvRole5'", TextView.class);
        target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
        target.tvBuilding = Utils.findRequiredViewAsType(source, R.id.tvBuilding, "field 'tvBuilding'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
        target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tvHouse, "field 'tvHouse'", TextView.class);
        target.tvPropertyHouse = Utils.findRequiredViewAsType(source, R.id.tvPropertyHouse, "field 'tvPropertyHouse'", TextView.class);
        target.llHouse = Utils.findRequiredViewAsType(source, R.id.llHouse, "field 'llHouse'", LinearLayout.class);
        target.llProperty = Utils.findRequiredViewAsType(source, R.id.llProperty, "field 'llProperty'", LinearLayout.class);
        target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
        target.tvOK = Utils.findRequiredViewAsType(source, R.id.tvOK, "field 'tvOK'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddHouseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeat unbind hit the check above and throw.
        this.target = null;

        // After this the activity holds none of the bound views, and any later use of these fields
        // fails on null.
        target.tvRole1 = null;
        target.tvRole2 = null;
        target.tvRole3 = null;
        target.tvRole4 = null;
        target.tvRole5 = null;
        target.tvCommunity = null;
        target.tvBuilding = null;
        target.tvUnit = null;
        target.tvHouse = null;
        target.tvPropertyHouse = null;
        target.llHouse = null;
        target.llProperty = null;
        target.llDate = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.tvOK = null;
    }
}
