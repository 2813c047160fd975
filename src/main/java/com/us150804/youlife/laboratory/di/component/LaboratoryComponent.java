/*
 * Activity-scoped Dagger component that combines LaboratoryModule with objects exported by
 * AppComponent; its single inject method fills LaboratoryActivity's injected members.
 */
package com.us150804.youlife.laboratory.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.laboratory.di.module.LaboratoryModule;
import com.us150804.youlife.laboratory.mvp.view.activity.LaboratoryActivity;

import dagger.Component;

@ActivityScope
@Component(modules = LaboratoryModule.class, dependencies = AppComponent.class)
public interface LaboratoryComponent {
    void inject(LaboratoryActivity activity);
}
