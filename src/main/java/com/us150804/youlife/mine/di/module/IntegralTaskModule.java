/*
 * Binds the task screen's view and model for Dagger. The view is the constructor argument, and the
 * contract model is the IntegralTaskModel instance supplied by the graph.
 */
package com.us150804.youlife.mine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.mvp.contract.IntegralTaskContract;
import com.us150804.youlife.mine.mvp.model.IntegralTaskModel;

import dagger.Provides;

/**
 * Describe: ${我的任务}
 */
@dagger.Module
public class IntegralTaskModule {

    private IntegralTaskContract.View view;

    /**
     * Pass a non-null view, because its factory throws on null.
     */
    public IntegralTaskModule(IntegralTaskContract.View view){
        this.view = view;
    }

    @ActivityScope
    @Provides
    IntegralTaskContract.View provideIntegralTaskView() {
        return  this.view;
    }


    @ActivityScope
    @Provides
    IntegralTaskContract.Model provideIntegralTaskModel(IntegralTaskModel model) {
        return model;
    }

}
