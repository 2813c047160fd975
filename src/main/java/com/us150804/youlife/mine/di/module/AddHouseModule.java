/*
 * Dagger module for the add-house screen. The constructor captures the view so the component can
 * inject it, and the model binding re-exposes the injected AddHouseModel as the contract type.
 * Both bindings are activity-scoped.
 */
package com.us150804.youlife.mine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.mvp.contract.AddHouseContract;
import com.us150804.youlife.mine.mvp.model.AddHouseModel;

import dagger.Provides;

@dagger.Module
public class AddHouseModule {

    private AddHouseContract.View view;

    /**
     * 构建AddHouseModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link Provides}方法的参数
     *
     * @param view
     */
    public AddHouseModule(AddHouseContract.View view) {
        // Stored exactly as given; a null view only fails later, in the generated view factory's
        // null check.
        this.view = view;
    }

    @ActivityScope
    @Provides
    AddHouseContract.View provideAddHouseView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AddHouseContract.Model provideAddHouseModel(AddHouseModel model) {
        return model;
    }
}
