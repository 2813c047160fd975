/*
 * Activity-scoped Dagger component built from MyIntegralModule and AppComponent, whose inject
 * fills a MyIntegralActivity's injectable members.
 */
package com.us150804.youlife.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.di.module.MyIntegralModule;
import com.us150804.youlife.mine.mvp.view.activity.MyIntegralActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MyIntegralModule.class, dependencies = AppComponent.class)
public interface MyIntegralComponent {
    void inject(MyIntegralActivity activity);
}
