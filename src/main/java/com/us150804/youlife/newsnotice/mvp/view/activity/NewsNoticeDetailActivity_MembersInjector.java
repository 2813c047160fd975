/*
 * Supplies a NewsNoticeDetailActivity with its presenter. create wraps a Provider, and each
 * injectMembers call asks that provider for a presenter and hands it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the activity's presenter field, the
 * one jmp2Activity later uses.
 */
package com.us150804.youlife.newsnotice.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.newsnotice.mvp.presenter.NewsNoticeDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsNoticeDetailActivity_MembersInjector implements MembersInjector<NewsNoticeDetailActivity> {
  private final Provider<NewsNoticeDetailPresenter> mPresenterProvider;

  public NewsNoticeDetailActivity_MembersInjector(
      Provider<NewsNoticeDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsNoticeDetailActivity> create(
      Provider<NewsNoticeDetailPresenter> mPresenterProvider) {
    return new NewsNoticeDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsNoticeDetailActivity instance) {
    // The provider is asked again on each call, so a second injection may hand over a different
    // presenter, depending on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
