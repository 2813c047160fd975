/*
 * Binds the points screen's contract: the constructor's view is returned as
 * MyIntegralContract.View, and an injected MyIntegralModel is passed through as
 * MyIntegralContract.Model, both scoped to the activity.
 */
package com.us150804.youlife.mine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.mvp.contract.MyIntegralContract;
import com.us150804.youlife.mine.mvp.model.MyIntegralModel;

import dagger.Provides;

@dagger.Module
public class MyIntegralModule {

    private MyIntegralContract.View view;

    /**
     * 构建MyIntegralModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link Provides}方法的参数
     *
     * @param view
     */
    public MyIntegralModule(MyIntegralContract.View view) {
        // Stored without a check; a null view is caught only by the view factory.
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyIntegralContract.View provideMyIntegralView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MyIntegralContract.Model provideMyIntegralModel(MyIntegralModel model) {
        return model;
    }
}
