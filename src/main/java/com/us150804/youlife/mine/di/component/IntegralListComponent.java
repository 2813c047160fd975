/*
 * Dagger component under ActivityScope that uses IntegralListModule plus AppComponent's bindings
 * to fill an IntegralListFragment's injectable members.
 */
package com.us150804.youlife.mine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.di.module.IntegralListModule;
import com.us150804.youlife.mine.mvp.view.fragment.IntegralListFragment;

import dagger.Component;

@ActivityScope
@Component(modules = IntegralListModule.class, dependencies = AppComponent.class)
public interface IntegralListComponent {
    void inject(IntegralListFragment fragment);
}
