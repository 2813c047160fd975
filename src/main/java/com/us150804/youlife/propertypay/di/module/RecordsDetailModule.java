/*
 * Supplies the records detail screen's contract view and model to Dagger, with the view fixed at
 * construction and the model a RecordsDetailModel built by the graph.
 */
package com.us150804.youlife.propertypay.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.propertypay.mvp.contract.RecordsDetailContract;
import com.us150804.youlife.propertypay.mvp.model.RecordsDetailModel;

import dagger.Provides;

@dagger.Module
public class RecordsDetailModule {
    private RecordsDetailContract.View view;

    /**
     * 构建RecordsDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public RecordsDetailModule(RecordsDetailContract.View view) {
        this.view = view;
    }

    /**
     * A null view passed to the constructor makes the factory's null check throw on request.
     */
    @ActivityScope
    @Provides
    RecordsDetailContract.View provideRecordsDetailView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    RecordsDetailContract.Model provideRecordsDetailModel(RecordsDetailModel model) {
        return model;
    }
}
