package com.us150804.youlife.index.mvp.view.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.us150804.youlife.index.mvp.presenter.NewsPrivateLettersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsPrivateLettersFragment_MembersInjector implements MembersInjector<NewsPrivateLettersFragment> {
  private final Provider<NewsPrivateLettersPresenter> mPresenterProvider;

  public NewsPrivateLettersFragment_MembersInjector(
      Provider<NewsPrivateLettersPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsPrivateLettersFragment> create(
      Provider<NewsPrivateLettersPresenter> mPresenterProvider) {
    return new NewsPrivateLettersFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsPrivateLettersFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
