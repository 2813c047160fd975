/*
 * Binds the property notice screen's View, given at construction, and the injected NewsNoticeModel
 * as NewsNoticeContract.Model, both under ActivityScope.
 */
package com.us150804.youlife.index.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.index.mvp.contract.NewsNoticeContract;
import com.us150804.youlife.index.mvp.model.NewsNoticeModel;

import dagger.Provides;

/**
 * 物业公告Module
 *
 */
@dagger.Module
public class NewsNoticeModule {
    /**
     * Set only by the constructor and returned unchanged by provideNewsNoticeView.
     */
    private NewsNoticeContract.View view;

    public NewsNoticeModule(NewsNoticeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NewsNoticeContract.View provideNewsNoticeView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    NewsNoticeContract.Model provideNewsNoticeModel(NewsNoticeModel model) {
        return model;
    }
}
