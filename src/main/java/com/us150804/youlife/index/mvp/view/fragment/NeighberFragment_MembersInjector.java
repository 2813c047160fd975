/*
 * Supplies a NeighberFragment with its presenter: the provider given to create or to the
 * constructor is asked for a NeighberPresenter on each injectMembers call. The result goes to
 * BaseFragment_MembersInjector.injectMPresenter together with the fragment.
 */
package com.us150804.youlife.index.mvp.view.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.us150804.youlife.index.mvp.presenter.NeighberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NeighberFragment_MembersInjector
    implements MembersInjector<NeighberFragment> {
  private final Provider<NeighberPresenter> mPresenterProvider;

  public NeighberFragment_MembersInjector(Provider<NeighberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NeighberFragment> create(
      Provider<NeighberPresenter> mPresenterProvider) {
    return new NeighberFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * There is a fresh provider lookup per call, so whether presenters are shared is decided by the
   * provider.
   */
  @Override
  public void injectMembers(NeighberFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
