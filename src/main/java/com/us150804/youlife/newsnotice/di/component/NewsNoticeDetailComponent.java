/*
 * Dagger component, scoped to one activity, that combines NewsNoticeDetailModule with objects
 * exported by AppComponent and injects the resulting detail-screen graph into
 * NewsNoticeDetailActivity.
 */
package com.us150804.youlife.newsnotice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.newsnotice.di.module.NewsNoticeDetailModule;
import com.us150804.youlife.newsnotice.mvp.view.activity.NewsNoticeDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = NewsNoticeDetailModule.class, dependencies = AppComponent.class)
public interface NewsNoticeDetailComponent {
    void inject(NewsNoticeDetailActivity activity);
}
