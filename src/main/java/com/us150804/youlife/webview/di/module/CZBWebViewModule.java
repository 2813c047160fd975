/*
 * Supplies the CZBWebView screen's graph with the view passed to the constructor and with an
 * injected CZBWebViewModel as its model, both under ActivityScope.
 */
package com.us150804.youlife.webview.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.webview.mvp.contract.CZBWebViewContract;
import com.us150804.youlife.webview.mvp.model.CZBWebViewModel;

import dagger.Module;
import dagger.Provides;

@Module
public class CZBWebViewModule {
    /**
     * Set once by the constructor and returned unchanged by each provideCZBWebViewView call.
     */
    private CZBWebViewContract.View view;

    public CZBWebViewModule(CZBWebViewContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CZBWebViewContract.View provideCZBWebViewView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    CZBWebViewContract.Model provideCZBWebViewModel(CZBWebViewModel model) {
        return model;
    }
}
