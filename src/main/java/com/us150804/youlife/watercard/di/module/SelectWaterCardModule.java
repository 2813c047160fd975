/*
 * Dagger module for SelectWaterCard: the View comes from the constructor and the Model interface
 * resolves to SelectWaterCardModel, each binding activity-scoped, so both live as long as the
 * component.
 */
package com.us150804.youlife.watercard.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.watercard.mvp.contract.SelectWaterCardContract;
import com.us150804.youlife.watercard.mvp.model.SelectWaterCardModel;

import dagger.Provides;

@dagger.Module
public class SelectWaterCardModule {

    /**
     * Set once by the constructor and returned by every call to the view provider method.
     */
    private SelectWaterCardContract.View view;

    /**
     * 建構SelectWaterCardModule時,將SelectWaterCardContract.View傳入
     */
    public SelectWaterCardModule(SelectWaterCardContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SelectWaterCardContract.View provideSelectWaterCardView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SelectWaterCardContract.Model provideSelectWaterCardModel(SelectWaterCardModel model) {
        return model;
    }
}
