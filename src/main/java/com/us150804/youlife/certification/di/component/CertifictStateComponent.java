/*
 * Declares the Dagger graph for CertifictStateActivity, pairing CertifictStateModule bindings with
 * AppComponent dependencies under the activity scope.
 */
package com.us150804.youlife.certification.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.certification.di.module.CertifictStateModule;
import com.us150804.youlife.certification.mvp.view.activity.CertifictStateActivity;

import dagger.Component;

/**
 * <pre>
 *     desc  : (本地)认证状态
 * </pre>
 */

@ActivityScope
@Component(modules = CertifictStateModule.class, dependencies = AppComponent.class)
public interface CertifictStateComponent {
    /**
     * Injects the activity's annotated members from this graph; it must run before those members
     * are read.
     */
    void inject(CertifictStateActivity activity);
}
