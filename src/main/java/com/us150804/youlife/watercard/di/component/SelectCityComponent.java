/*
 * Component that injects SelectCityActivity with SelectCityModule's bindings plus those
 * AppComponent exports, living for one activity scope.
 */
package com.us150804.youlife.watercard.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.watercard.di.module.SelectCityModule;
import com.us150804.youlife.watercard.mvp.view.activity.SelectCityActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SelectCityModule.class, dependencies = AppComponent.class)
public interface SelectCityComponent {
    /**
     * Injected object fields stay null until this runs.
     */
    void inject(SelectCityActivity activity);
}
