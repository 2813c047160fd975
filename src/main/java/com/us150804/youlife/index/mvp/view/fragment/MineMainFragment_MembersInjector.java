/*
 * Supplies a MineMainFragment with its presenter: the provider given to create or to the
 * constructor is asked for a MineMainFragmentPresenter on each injectMembers call. The result goes
 * to BaseFragment_MembersInjector.injectMPresenter together with the fragment.
 */
package com.us150804.youlife.index.mvp.view.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.us150804.youlife.index.mvp.presenter.MineMainFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineMainFragment_MembersInjector
    implements MembersInjector<MineMainFragment> {
  private final Provider<MineMainFragmentPresenter> mPresenterProvider;

  public MineMainFragment_MembersInjector(
      Provider<MineMainFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineMainFragment> create(
      Provider<MineMainFragmentPresenter> mPresenterProvider) {
    return new MineMainFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * The provider is queried again on every call, so whether fragments share one presenter depends
   * on how that provider is scoped.
   */
  @Override
  public void injectMembers(MineMainFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
