/*
 * Dagger module for the help-and-feedback detail screen. It captures the view at construction and
 * exposes it, along with the injected HelpAndFeedbackDetailModel, as the contract's View and
 * Model. Both bindings are marked @ActivityScope.
 */
package com.us150804.youlife.mine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.mine.mvp.contract.HelpAndFeedbackDetailContract;
import com.us150804.youlife.mine.mvp.model.HelpAndFeedbackDetailModel;

import dagger.Provides;

@dagger.Module
public class HelpAndFeedbackDetailModule {

    private HelpAndFeedbackDetailContract.View view;

    /**
     * 构建HelpAndFeedbackDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link Provides}方法的参数
     *
     * @param view
     */
    public HelpAndFeedbackDetailModule(HelpAndFeedbackDetailContract.View view) {
        // No check is made here; a null view is rejected later by the generated view factory.
        this.view = view;
    }

    @ActivityScope
    @Provides
    HelpAndFeedbackDetailContract.View provideHelpAndFeedbackDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    HelpAndFeedbackDetailContract.Model provideHelpAndFeedbackDetailModel(HelpAndFeedbackDetailModel model) {
        return model;
    }
}
