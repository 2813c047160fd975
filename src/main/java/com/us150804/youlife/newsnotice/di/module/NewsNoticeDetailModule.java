/*
 * Supplies the notice detail screen's bindings to the activity-scoped component: the View is the
 * object passed to the constructor, and the Model is the NewsNoticeDetailModel that Dagger builds
 * through its injectable constructor.
 */
package com.us150804.youlife.newsnotice.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.newsnotice.mvp.contract.NewsNoticeDetailContract;
import com.us150804.youlife.newsnotice.mvp.model.NewsNoticeDetailModel;

import dagger.Module;
import dagger.Provides;

@Module
public class NewsNoticeDetailModule {
    private NewsNoticeDetailContract.View view;

    /**
     * 构建NewsNoticeDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public NewsNoticeDetailModule(NewsNoticeDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NewsNoticeDetailContract.View provideNewsNoticeDetailView() {
        return this.view;
    }

    /**
     * Binds the Model interface to the concrete class, so the scope yields one model per activity.
     */
    @ActivityScope
    @Provides
    NewsNoticeDetailContract.Model provideNewsNoticeDetailModel(NewsNoticeDetailModel model) {
        return model;
    }
}
