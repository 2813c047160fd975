/*
 * Activity-scoped Dagger component built from MyHouseModule and AppComponent, whose inject fills a
 * MyHouseActivity's injectable members.
 */
package com.us150804.youlife.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.di.module.MyHouseModule;
import com.us150804.youlife.mine.mvp.view.activity.MyHouseActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MyHouseModule.class, dependencies = AppComponent.class)
public interface MyHouseComponent {
    void inject(MyHouseActivity activity);
}
