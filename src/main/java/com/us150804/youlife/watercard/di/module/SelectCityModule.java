/*
 * Dagger module binding SelectCityContract's View to the constructor argument and its Model to
 * SelectCityModel, scoped per activity.
 */
package com.us150804.youlife.watercard.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.watercard.mvp.contract.SelectCityContract;
import com.us150804.youlife.watercard.mvp.model.SelectCityModel;

import dagger.Provides;

@dagger.Module
public class SelectCityModule {

    private SelectCityContract.View view;

    /**
     * 建構SelectCityModule時,將SelectCityContract.View傳入
     */
    public SelectCityModule(SelectCityContract.View view) {
        // A null view is stored without complaint here but is rejected later by the view factory's
        // null check.
        this.view = view;
    }

    @ActivityScope
    @Provides
    SelectCityContract.View provideSelectCityView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SelectCityContract.Model provideSelectCityModel(SelectCityModel model) {
        return model;
    }
}
