package com.us150804.youlife.index.mvp.view.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.us150804.youlife.index.mvp.presenter.NewsNoticePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsNoticeFragment_MembersInjector implements MembersInjector<NewsNoticeFragment> {
  private final Provider<NewsNoticePresenter> mPresenterProvider;

  public NewsNoticeFragment_MembersInjector(Provider<NewsNoticePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsNoticeFragment> create(
      Provider<NewsNoticePresenter> mPresenterProvider) {
    return new NewsNoticeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsNoticeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
