/*
 * Activity-scoped Dagger component that builds on AppComponent plus CZBWebViewModule and fills the
 * injected fields of CZBWebViewActivity through inject.
 */
package com.us150804.youlife.webview.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.webview.di.module.CZBWebViewModule;
import com.us150804.youlife.webview.mvp.view.activity.CZBWebViewActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = CZBWebViewModule.class)
public interface CZBWebViewComponent {
    void inject(CZBWebViewActivity activity);
}
