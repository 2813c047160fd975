/*
 * Supplies the share-order view and model to an activity-scoped graph. The view is the instance
 * passed to the constructor. The model is whatever ShareOrderModel the graph builds, exposed as
 * the contract interface.
 */
package com.us150804.youlife.shareparking.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.shareparking.mvp.contract.ShareOrderContract;
import com.us150804.youlife.shareparking.mvp.model.ShareOrderModel;

import dagger.Module;
import dagger.Provides;

/**
 * des: 预约管理
 */
@Module
public class ShareOrderModule {
    /**
     * Returned as-is by provideShareOrderView; a null here makes the view factory's non-null check
     * throw.
     */
    private ShareOrderContract.View view;

    /**
     * 构建ShareOrderModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ShareOrderModule(ShareOrderContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ShareOrderContract.View provideShareOrderView() {
        return this.view;
    }

    /**
     * Binds the contract to the concrete ShareOrderModel, so consumers depend only on
     * ShareOrderContract.Model.
     */
    @ActivityScope
    @Provides
    ShareOrderContract.Model provideShareOrderModel(ShareOrderModel model) {
        return model;
    }
}
