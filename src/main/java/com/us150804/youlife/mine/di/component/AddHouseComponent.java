/*
 * Activity-scoped injector for AddHouseActivity that draws on AddHouseModule and on the app-wide
 * AppComponent for shared services.
 */
package com.us150804.youlife.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.di.module.AddHouseModule;
import com.us150804.youlife.mine.mvp.view.activity.AddHouseActivity;

import dagger.Component;

@ActivityScope
@Component(modules = AddHouseModule.class, dependencies = AppComponent.class)
public interface AddHouseComponent {
    void inject(AddHouseActivity activity);
}
