/*
 * Gives an IndexFragment its presenter. It keeps a Provider of IndexPresenter. Each injectMembers
 * call takes one presenter from that provider and passes it to the base fragment's injector, which
 * stores it as the fragment's mPresenter.
 */
package com.us150804.youlife.index.mvp.view.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.us150804.youlife.index.mvp.presenter.IndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexFragment_MembersInjector implements MembersInjector<IndexFragment> {
  private final Provider<IndexPresenter> mPresenterProvider;

  public IndexFragment_MembersInjector(Provider<IndexPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IndexFragment> create(Provider<IndexPresenter> mPresenterProvider) {
    return new IndexFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IndexFragment instance) {
    BaseFragment_MembersInjector.<IndexPresenter>injectMPresenter(instance, mPresenterProvider.get());
  }
}
