/*
 * Declares the activity-scoped Dagger component for the property pay screen, drawing bindings from
 * PropertyPayModule and the app-wide AppComponent.
 */
package com.us150804.youlife.propertypay.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.propertypay.di.module.PropertyPayModule;
import com.us150804.youlife.propertypay.mvp.view.activity.PropertyPayActivity;

import dagger.Component;

@ActivityScope
@Component(modules = PropertyPayModule.class, dependencies = AppComponent.class)
public interface PropertyPayComponent {
    /**
     * Populates the activity's injected members.
     */
    void inject(PropertyPayActivity activity);
}
