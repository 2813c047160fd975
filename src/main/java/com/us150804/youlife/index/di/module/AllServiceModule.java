/*
 * Holds the screen's view and exposes it, along with the model, to the component graph under the
 * contract interfaces. Each binding is one instance per component.
 */
package com.us150804.youlife.index.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.index.mvp.contract.AllServiceContract;
import com.us150804.youlife.index.mvp.model.AllServiceModel;

import dagger.Provides;

/**
 * @Module annotated classes.
 *
 */
@dagger.Module
public class AllServiceModule {
    private AllServiceContract.View view;


    /**
     * 构建AllServiceModule时,将View的实现类传进来,这样就可以提供View的实现类
     *
     * @param view
     */
    public AllServiceModule(AllServiceContract.View view) {
        this.view = view;
    }


    @ActivityScope
    @Provides
    AllServiceContract.View provideAllServiceView() {
        return view;
    }


    /**
     * The parameter is resolved by Dagger elsewhere in the graph and returned as the contract
     * Model, so injectees depend only on the interface.
     */
    @ActivityScope
    @Provides
    AllServiceContract.Model provideAllServiceModel(AllServiceModel model) {
        return model;
    }
}
