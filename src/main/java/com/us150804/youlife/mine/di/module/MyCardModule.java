/*
 * Wires the card screen: the constructor's view becomes MyCardContract.View, and an injected
 * MyCardModel is passed straight through as MyCardContract.Model, each scoped to the activity.
 */
package com.us150804.youlife.mine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.mvp.contract.MyCardContract;
import com.us150804.youlife.mine.mvp.model.MyCardModel;

import dagger.Provides;

@dagger.Module
public class MyCardModule {

    private MyCardContract.View view;

    /**
     * 构建MyCardModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link Provides}方法的参数
     *
     * @param view
     */
    public MyCardModule(MyCardContract.View view) {
        // No null check here; a missing view fails only when it is requested.
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyCardContract.View provideMyCardView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MyCardContract.Model provideMyCardModel(MyCardModel model) {
        return model;
    }
}
