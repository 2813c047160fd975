/*
 * Holds the car report list screen's view and exposes it, along with the model, to the component
 * graph under the contract interfaces. Each binding is one instance per component.
 */
package com.us150804.youlife.index.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.index.mvp.contract.CarReportListContract;
import com.us150804.youlife.index.mvp.model.CarReportListModel;

import dagger.Provides;

/**
 * @Module annotated classes.
 *
 */
@dagger.Module
public class CarReportListModule {
    private CarReportListContract.View view;


    /**
     * 构建CarReportListModule时,将View的实现类传进来,这样就可以提供View的实现类
     *
     * @param view
     */
    public CarReportListModule(CarReportListContract.View view) {
        this.view = view;
    }


    @ActivityScope
    @Provides
    CarReportListContract.View provideCarReportListView() {
        return view;
    }


    /**
     * The parameter is resolved by Dagger elsewhere in the graph and returned as the contract
     * Model, so injectees depend only on the interface.
     */
    @ActivityScope
    @Provides
    CarReportListContract.Model provideCarReportListModel(CarReportListModel model) {
        return model;
    }
}
