/*
 * Activity-scoped Dagger component for SelectWaterCardActivity, built from SelectWaterCardModule
 * and an AppComponent instance whose exposed bindings it may use.
 */
package com.us150804.youlife.watercard.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.watercard.di.module.SelectWaterCardModule;
import com.us150804.youlife.watercard.mvp.view.activity.SelectWaterCardActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SelectWaterCardModule.class, dependencies = AppComponent.class)
public interface SelectWaterCardComponent {
    /**
     * Writes the activity's injected members in a single call.
     */
    void inject(SelectWaterCardActivity activity);
}
