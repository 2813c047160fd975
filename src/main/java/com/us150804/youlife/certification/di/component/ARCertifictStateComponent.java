/*
 * Declares the Dagger graph for ARCertifictStateActivity. It takes bindings from
 * ARCertifictStateModule and shared objects from AppComponent, and caches activity-scoped
 * instances per component.
 */
package com.us150804.youlife.certification.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.certification.di.module.ARCertifictStateModule;
import com.us150804.youlife.certification.mvp.view.activity.ARCertifictStateActivity;

import dagger.Component;

/**
 * <pre>
 *     desc  : 认证状态
 * </pre>
 */

@ActivityScope
@Component(modules = ARCertifictStateModule.class, dependencies = AppComponent.class)
public interface ARCertifictStateComponent {
    /**
     * Fills the activity's injectable members from this graph, so it must run before any of them
     * are read.
     */
    void inject(ARCertifictStateActivity activity);
}
