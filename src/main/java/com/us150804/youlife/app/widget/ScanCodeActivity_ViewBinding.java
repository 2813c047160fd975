/*
 * Connects ScanCodeActivity's four @BindView fields to their views and later clears them. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. Each lookup throws if the id is missing or the view has another type.
 * unbind may run once per binding; a second call throws.
 */
package com.us150804.youlife.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.us150804.youlife.R;

public class ScanCodeActivity_ViewBinding implements Unbinder {
    private ScanCodeActivity target;

    @UiThread
    public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanCodeActivity_ViewBinding(ScanCodeActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.zXingView = Utils.findRequiredViewAsType(source, R.id.zXingView, "field 'zXingView'", ZXingView.class);
        target.llFlashLight = Utils.findRequiredViewAsType(source, R.id.llFlashLight, "field 'llFlashLight'", LinearLayout.class);
        target.ivFlashLight = Utils.findRequiredViewAsType(source, R.id.ivFlashLight, "field 'ivFlashLight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanCodeActivity target = this.target;
        // target is nulled on the first unbind, which is how a repeated call is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views once unbound.
        target.ivBack = null;
        target.zXingView = null;
        target.llFlashLight = null;
        target.ivFlashLight = null;
    }
}
