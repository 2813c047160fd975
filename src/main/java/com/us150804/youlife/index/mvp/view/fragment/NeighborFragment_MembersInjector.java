/*
 * Supplies NeighborFragment's presenter: it keeps a Provider of NeighborPresenter and, on each
 * injectMembers call, takes an instance from that provider and hands it to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.us150804.youlife.index.mvp.view.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.us150804.youlife.index.mvp.presenter.NeighborPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class NeighborFragment_MembersInjector implements MembersInjector<NeighborFragment> {
  private final Provider<NeighborPresenter> mPresenterProvider;

  public NeighborFragment_MembersInjector(Provider<NeighborPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NeighborFragment> create(
      Provider<NeighborPresenter> mPresenterProvider) {
    return new NeighborFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NeighborFragment instance) {
    // get() is called once per injection, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
