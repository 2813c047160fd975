/*
 * Puts a PostFeedbackPresenter into PostFeedbackActivity. The provider given to the constructor or
 * to create is kept. Each injectMembers call takes one presenter from it and stores it in the
 * activity's mPresenter through BaseActivity_MembersInjector.injectMPresenter. Whether that
 * presenter is new or shared is up to the provider.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.mine.mvp.presenter.PostFeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostFeedbackActivity_MembersInjector implements MembersInjector<PostFeedbackActivity> {
    private final Provider<PostFeedbackPresenter> mPresenterProvider;

    public PostFeedbackActivity_MembersInjector(Provider<PostFeedbackPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PostFeedbackActivity> create(Provider<PostFeedbackPresenter> mPresenterProvider) {
        return new PostFeedbackActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PostFeedbackActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
