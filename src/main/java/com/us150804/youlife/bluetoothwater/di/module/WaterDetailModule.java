/*
 * Dagger module for the device detail screen. It supplies the screen's view, its model contract
 * and a WaterMoneyGridAdapter, all activity-scoped.
 */
package com.us150804.youlife.bluetoothwater.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.bluetoothwater.mvp.contract.WaterDetailContract;
import com.us150804.youlife.bluetoothwater.mvp.model.WaterDetailModel;
import com.us150804.youlife.bluetoothwater.mvp.view.adapter.WaterMoneyGridAdapter;

import dagger.Module;
import dagger.Provides;

/**
 * 设备详情
 */
@Module
public class WaterDetailModule {
    private WaterDetailContract.View view;

    /**
     * 构建WaterDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public WaterDetailModule(WaterDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WaterDetailContract.View provideWaterDetailView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    WaterMoneyGridAdapter provideWaterMoneyGridAdapter() {
        // Builds a new adapter on each call of this method; the activity scope makes one component
        // hand out the same adapter for every request.
        return new WaterMoneyGridAdapter();
    }

    @ActivityScope
    @Provides
    WaterDetailContract.Model provideWaterDetailModel(WaterDetailModel model) {
        return model;
    }
}
