/*
 * Binds the house screen's contract: the view given to the constructor is returned as
 * MyHouseContract.View, and an injected MyHouseModel is returned as MyHouseContract.Model, both
 * ActivityScope.
 */
package com.us150804.youlife.mine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.mvp.contract.MyHouseContract;
import com.us150804.youlife.mine.mvp.model.MyHouseModel;

import dagger.Provides;

@dagger.Module
public class MyHouseModule {

    private MyHouseContract.View view;

    /**
     * 构建MyHouseModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link Provides}方法的参数
     *
     * @param view
     */
    public MyHouseModule(MyHouseContract.View view) {
        // Kept as given; null is accepted here and only rejected by the view factory.
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyHouseContract.View provideMyHouseView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MyHouseContract.Model provideMyHouseModel(MyHouseModel model) {
        return model;
    }
}
