/*
 * Activity-scoped Dagger component that builds on AppComponent plus USWebViewModule and fills the
 * injected fields of USWebViewActivity through inject.
 */
package com.us150804.youlife.webview.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.webview.di.module.USWebViewModule;
import com.us150804.youlife.webview.mvp.view.activity.USWebViewActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = USWebViewModule.class)
public interface USWebViewComponent {
    void inject(USWebViewActivity activity);
}
