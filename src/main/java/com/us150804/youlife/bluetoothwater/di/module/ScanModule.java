/*
 * Dagger module that supplies the Bluetooth scan screen's view and model contracts. Both are
 * activity-scoped, so one component reuses one instance of each.
 */
package com.us150804.youlife.bluetoothwater.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.bluetoothwater.mvp.contract.ScanContract;
import com.us150804.youlife.bluetoothwater.mvp.model.ScanModel;

import dagger.Module;
import dagger.Provides;

/**
 * 蓝牙搜索页
 */
@Module
public class ScanModule {
    private ScanContract.View view;

    /**
     * 构建ScanModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ScanModule(ScanContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ScanContract.View provideScanView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    ScanContract.Model provideScanModel(ScanModel model) {
        // Binds the concrete ScanModel, which Dagger supplies from the graph, to the contract type
        // that is requested.
        return model;
    }
}
