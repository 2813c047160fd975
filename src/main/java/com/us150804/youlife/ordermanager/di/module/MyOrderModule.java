/*
 * Dagger module that binds the order view passed in at construction, and a MyOrderModel, as the
 * view and model contracts, one instance each per activity scope.
 */
package com.us150804.youlife.ordermanager.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.ordermanager.mvp.contract.MyOrderContract;
import com.us150804.youlife.ordermanager.mvp.model.MyOrderModel;

import dagger.Provides;

/**
 * Provides the order hub view and model contracts within one activity scope.
 */
@dagger.Module
public class MyOrderModule {
    private MyOrderContract.View view;

    /**
     * 构建MyOrderModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MyOrderModule(MyOrderContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyOrderContract.View provideMyOrderView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    MyOrderContract.Model provideMyOrderModel(MyOrderModel model) {
        return model;
    }
}
