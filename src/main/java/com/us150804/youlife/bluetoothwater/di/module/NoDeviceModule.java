/*
 * Dagger module that supplies the no-device screen's view and model contracts. Both are
 * activity-scoped, so one component reuses a single instance of each.
 */
package com.us150804.youlife.bluetoothwater.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.bluetoothwater.mvp.contract.NoDeviceContract;
import com.us150804.youlife.bluetoothwater.mvp.model.NoDeviceModel;

import dagger.Module;
import dagger.Provides;

/**
 * 无设备页
 */
@Module
public class NoDeviceModule {
    private NoDeviceContract.View view;

    /**
     * 构建NoDeviceModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public NoDeviceModule(NoDeviceContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NoDeviceContract.View provideNoDeviceView() {
        // Returns the view given to the constructor; if that was null, the provider factory's null
        // check throws when the view is requested.
        return this.view;
    }


    @ActivityScope
    @Provides
    NoDeviceContract.Model provideNoDeviceModel(NoDeviceModel model) {
        return model;
    }
}
