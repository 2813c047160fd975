/*
 * Dagger component, scoped to one activity, that combines NewsNoticeInfoModule with objects
 * exported by AppComponent and injects the resulting notice-list graph into
 * NewsNoticeInfoActivity.
 */
package com.us150804.youlife.newsnotice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.newsnotice.di.module.NewsNoticeInfoModule;
import com.us150804.youlife.newsnotice.mvp.view.activity.NewsNoticeInfoActivity;

import dagger.Component;

@ActivityScope
@Component(modules = NewsNoticeInfoModule.class, dependencies = AppComponent.class)
public interface NewsNoticeInfoComponent {
    void inject(NewsNoticeInfoActivity activity);
}
