/*
 * Activity-scoped Dagger component built from MyCardModule and AppComponent, whose inject fills a
 * MyCardActivity's injectable members.
 */
package com.us150804.youlife.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.di.module.MyCardModule;
import com.us150804.youlife.mine.mvp.view.activity.MyCardActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MyCardModule.class, dependencies = AppComponent.class)
public interface MyCardComponent {
    void inject(MyCardActivity activity);
}
