/*
 * Supplies NeighborPostFragment's presenter. create wraps a presenter Provider, and injectMembers
 * takes one presenter per call and sets it through the base fragment injector.
 */
package com.us150804.youlife.index.mvp.view.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.us150804.youlife.index.mvp.presenter.NeighborPostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NeighborPostFragment_MembersInjector implements MembersInjector<NeighborPostFragment> {
  private final Provider<NeighborPostPresenter> mPresenterProvider;

  public NeighborPostFragment_MembersInjector(Provider<NeighborPostPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NeighborPostFragment> create(
      Provider<NeighborPostPresenter> mPresenterProvider) {
    return new NeighborPostFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NeighborPostFragment instance) {
    // Whether the presenter is new or shared depends on the Provider passed to create.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
