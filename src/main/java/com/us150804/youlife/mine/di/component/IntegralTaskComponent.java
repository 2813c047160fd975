/*
 * Activity-scoped Dagger component that uses IntegralTaskModule and AppComponent's bindings to
 * fill an IntegralTaskActivity's injectable members.
 */
package com.us150804.youlife.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.di.module.IntegralTaskModule;
import com.us150804.youlife.mine.mvp.view.activity.IntegralTaskActivity;

import dagger.Component;

@ActivityScope
@Component(modules = IntegralTaskModule.class, dependencies = AppComponent.class)
public interface IntegralTaskComponent {
    void inject(IntegralTaskActivity activity);
}
