/*
 * Links WebViewTestActivity's four view fields to views found by id and clears them again. The
 * one-argument constructor searches from the window's decor view, and the two-argument one
 * searches from any given root. unbind may be called only once per binding.
 */
package com.us150804.youlife.laboratory.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class WebViewTestActivity_ViewBinding implements Unbinder {
    private WebViewTestActivity target;

    @UiThread
    public WebViewTestActivity_ViewBinding(WebViewTestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewTestActivity_ViewBinding(WebViewTestActivity target, View source) {
        this.target = target;

        // A required lookup fails at bind time if the id is absent or the view has another type,
        // so the layout must contain all four views.
        target.etUrl = Utils.findRequiredViewAsType(source, R.id.etUrl, "field 'etUrl'", EditText.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
        target.tvShowDoc = Utils.findRequiredViewAsType(source, R.id.tvShowDoc, "field 'tvShowDoc'", TextView.class);
        target.tvShowDemo = Utils.findRequiredViewAsType(source, R.id.tvShowDemo, "field 'tvShowDemo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewTestActivity target = this.target;
        // A second unbind throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity no longer refers to views after unbinding.
        target.etUrl = null;
        target.tvOk = null;
        target.tvShowDoc = null;
        target.tvShowDemo = null;
    }
}
