/*
 * Holds the car reporting screen's view and exposes it, along with the model, to the component
 * graph under the contract interfaces. Each binding is one instance per component.
 */
package com.us150804.youlife.index.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.index.mvp.contract.CarReportingContract;
import com.us150804.youlife.index.mvp.model.CarReportingModel;

import dagger.Provides;

/**
 * @Module annotated classes.
 *
 */
@dagger.Module
public class CarReportingModule {
    private CarReportingContract.View view;


    /**
     * 构建CarReportingModule时,将View的实现类传进来,这样就可以提供View的实现类
     *
     * @param view
     */
    public CarReportingModule(CarReportingContract.View view) {
        this.view = view;
    }


    @ActivityScope
    @Provides
    CarReportingContract.View provideCarReportingView() {
        return view;
    }


    /**
     * The parameter is resolved by Dagger elsewhere in the graph and returned as the contract
     * Model, so injectees depend only on the interface.
     */
    @ActivityScope
    @Provides
    CarReportingContract.Model provideCarReportingModel(CarReportingModel model) {
        return model;
    }
}
