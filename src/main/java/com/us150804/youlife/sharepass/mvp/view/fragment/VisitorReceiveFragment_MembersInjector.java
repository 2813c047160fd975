/*
 * Puts the presenter into a VisitorReceiveFragment. The object keeps a Provider, and injectMembers
 * takes one presenter from it and passes it with the fragment to
 * BaseFragment_MembersInjector.injectMPresenter. Until that has run, mPresenter is null and
 * getMyTrafficList requests nothing.
 */
package com.us150804.youlife.sharepass.mvp.view.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.us150804.youlife.sharepass.mvp.presenter.VisitorReceivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitorReceiveFragment_MembersInjector implements MembersInjector<VisitorReceiveFragment> {
  private final Provider<VisitorReceivePresenter> mPresenterProvider;

  public VisitorReceiveFragment_MembersInjector(
      Provider<VisitorReceivePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VisitorReceiveFragment> create(
      Provider<VisitorReceivePresenter> mPresenterProvider) {
    return new VisitorReceiveFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VisitorReceiveFragment instance) {
    // get() is called once for each injection, so the provider decides whether separate fragments
    // share one presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
