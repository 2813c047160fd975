/*
 * Supplies the property pay detail screen's contract view and model to Dagger; the view is
 * whatever the constructor received, and the model is a PropertyPayDetailModel that the graph
 * constructs.
 */
package com.us150804.youlife.propertypay.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.propertypay.mvp.contract.PropertyPayDetailContract;
import com.us150804.youlife.propertypay.mvp.model.PropertyPayDetailModel;

import dagger.Provides;

@dagger.Module
public class PropertyPayDetailModule {
    private PropertyPayDetailContract.View view;

    /**
     * 构建PropertyPayDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PropertyPayDetailModule(PropertyPayDetailContract.View view) {
        this.view = view;
    }

    /**
     * Returns the constructor's view as is; if that view was null, the factory's null check
     * throws.
     */
    @ActivityScope
    @Provides
    PropertyPayDetailContract.View providePropertyPayDetailView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    PropertyPayDetailContract.Model providePropertyPayDetailModel(PropertyPayDetailModel model) {
        return model;
    }
}
