/*
 * Supplies the notice list screen's bindings to the activity-scoped component, returning the view
 * given to the constructor and the injected NewsNoticeInfoModel.
 */
package com.us150804.youlife.newsnotice.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.newsnotice.mvp.contract.NewsNoticeInfoContract;
import com.us150804.youlife.newsnotice.mvp.model.NewsNoticeInfoModel;

import dagger.Module;
import dagger.Provides;

@Module
public class NewsNoticeInfoModule {
    private NewsNoticeInfoContract.View view;

    /**
     * 构建NewsNoticeInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public NewsNoticeInfoModule(NewsNoticeInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NewsNoticeInfoContract.View provideNewsNoticeInfoView() {
        return this.view;
    }

    /**
     * Binds the Model interface to the concrete class, one instance per activity scope.
     */
    @ActivityScope
    @Provides
    NewsNoticeInfoContract.Model provideNewsNoticeInfoModel(NewsNoticeInfoModel model) {
        return model;
    }
}
