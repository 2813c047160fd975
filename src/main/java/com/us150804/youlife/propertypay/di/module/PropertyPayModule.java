/*
 * Supplies the property pay screen's contract view and model to Dagger, taking the view from the
 * constructor and the model as a graph-built PropertyPayModel.
 */
package com.us150804.youlife.propertypay.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.propertypay.mvp.contract.PropertyPayContract;
import com.us150804.youlife.propertypay.mvp.model.PropertyPayModel;

import dagger.Provides;

@dagger.Module
public class PropertyPayModule {
    private PropertyPayContract.View view;

    /**
     * 构建PropertyPayModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PropertyPayModule(PropertyPayContract.View view) {
        this.view = view;
    }

    /**
     * If the constructor got null, the factory's null check throws when this view is requested.
     */
    @ActivityScope
    @Provides
    PropertyPayContract.View providePropertyPayView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    PropertyPayContract.Model providePropertyPayModel(PropertyPayModel model) {
        return model;
    }
}
