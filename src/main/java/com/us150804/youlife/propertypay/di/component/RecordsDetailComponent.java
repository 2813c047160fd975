/*
 * Declares the activity-scoped Dagger component for the records detail screen, combining
 * RecordsDetailModule with AppComponent's exposed bindings.
 */
package com.us150804.youlife.propertypay.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.propertypay.di.module.RecordsDetailModule;
import com.us150804.youlife.propertypay.mvp.view.activity.RecordsDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = RecordsDetailModule.class, dependencies = AppComponent.class)
public interface RecordsDetailComponent {
    /**
     * Populates the activity's injected members from this graph.
     */
    void inject(RecordsDetailActivity activity);
}
