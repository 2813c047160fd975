/*
 * Supplies a NewsNoticeInfoActivity with its presenter. create wraps a Provider, and each
 * injectMembers call asks that provider for a presenter and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the activity's presenter field.
 */
package com.us150804.youlife.newsnotice.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.newsnotice.mvp.presenter.NewsNoticeInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsNoticeInfoActivity_MembersInjector implements MembersInjector<NewsNoticeInfoActivity> {
  private final Provider<NewsNoticeInfoPresenter> mPresenterProvider;

  public NewsNoticeInfoActivity_MembersInjector(
      Provider<NewsNoticeInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsNoticeInfoActivity> create(
      Provider<NewsNoticeInfoPresenter> mPresenterProvider) {
    return new NewsNoticeInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsNoticeInfoActivity instance) {
    // The provider is asked again on each call, so injecting twice may hand over a different
    // presenter, depending on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
