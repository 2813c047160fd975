/*
 * Declares the activity-scoped Dagger component for the property pay detail screen, built from
 * PropertyPayDetailModule plus whatever AppComponent exposes.
 */
package com.us150804.youlife.propertypay.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.propertypay.di.module.PropertyPayDetailModule;
import com.us150804.youlife.propertypay.mvp.view.activity.PropertyPayDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = PropertyPayDetailModule.class, dependencies = AppComponent.class)
public interface PropertyPayDetailComponent {
    /**
     * Populates the activity's injected members from this graph.
     */
    void inject(PropertyPayDetailActivity activity);
}
