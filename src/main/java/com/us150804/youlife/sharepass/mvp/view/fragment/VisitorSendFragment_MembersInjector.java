/*
 * Puts the presenter into a VisitorSendFragment. injectMembers takes one presenter from the stored
 * Provider and passes it with the fragment to BaseFragment_MembersInjector.injectMPresenter. Until
 * then, getMyTrafficList finds mPresenter null and skips its request.
 */
package com.us150804.youlife.sharepass.mvp.view.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.us150804.youlife.sharepass.mvp.presenter.VisitorSendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitorSendFragment_MembersInjector implements MembersInjector<VisitorSendFragment> {
  private final Provider<VisitorSendPresenter> mPresenterProvider;

  public VisitorSendFragment_MembersInjector(Provider<VisitorSendPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VisitorSendFragment> create(
      Provider<VisitorSendPresenter> mPresenterProvider) {
    return new VisitorSendFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VisitorSendFragment instance) {
    // One get() call per injection, so sharing a presenter depends on the provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
