/*
 * Declares the Dagger graph for CertifictCardActivity, built from CertifictCardModule plus
 * whatever AppComponent exposes, with activity-scoped caching.
 */
package com.us150804.youlife.certification.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.certification.di.module.CertifictCardModule;
import com.us150804.youlife.certification.mvp.view.activity.CertifictCardActivity;

import dagger.Component;

/**
 * <pre>
 *     desc  : 身份证提示
 * </pre>
 */

@ActivityScope
@Component(modules = CertifictCardModule.class, dependencies = AppComponent.class)
public interface CertifictCardComponent {
    /**
     * Writes the graph's objects into the activity's injectable members; they are unset before
     * this call.
     */
    void inject(CertifictCardActivity activity);
}
