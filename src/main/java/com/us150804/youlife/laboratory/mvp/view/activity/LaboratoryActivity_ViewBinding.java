/*
 * Binds the RecyclerView field of a LaboratoryActivity to its layout view with ButterKnife and
 * clears it again in unbind(). The binding keeps a reference to the activity only until unbind()
 * runs.
 */
package com.us150804.youlife.laboratory.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class LaboratoryActivity_ViewBinding implements Unbinder {
    private LaboratoryActivity target;

    @UiThread
    public LaboratoryActivity_ViewBinding(LaboratoryActivity target) {
        // Views are looked up under the window's decor view, so the activity's content must
        // already be set or the lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LaboratoryActivity_ViewBinding(LaboratoryActivity target, View source) {
        this.target = target;

        // Throws, naming the field, if the layout has no view with this id or the view is not a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LaboratoryActivity target = this.target;
        // A second unbind() call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
