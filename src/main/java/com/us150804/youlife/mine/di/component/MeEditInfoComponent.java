/*
 * Activity-scoped Dagger component that uses MeEditInfoModule and AppComponent's bindings to fill
 * a MeEditInfoActivity's injectable members on inject.
 */
package com.us150804.youlife.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.di.module.MeEditInfoModule;
import com.us150804.youlife.mine.mvp.view.activity.MeEditInfoActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MeEditInfoModule.class, dependencies = AppComponent.class)
public interface MeEditInfoComponent {
    void inject(MeEditInfoActivity activity);
}
