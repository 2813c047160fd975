/*
 * Supplies the USWebView screen's graph with the view given to the constructor and with an
 * injected USWebViewModel as its model, both bound under ActivityScope.
 */
package com.us150804.youlife.webview.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.webview.mvp.contract.USWebViewContract;
import com.us150804.youlife.webview.mvp.model.USWebViewModel;

import dagger.Module;
import dagger.Provides;

@Module
public class USWebViewModule {
    /**
     * Held for the module's lifetime and returned as-is by every provideUSWebViewView call.
     */
    private USWebViewContract.View view;

    public USWebViewModule(USWebViewContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    USWebViewContract.View provideUSWebViewView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    USWebViewContract.Model provideUSWebViewModel(USWebViewModel model) {
        return model;
    }


}
