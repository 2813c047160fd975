/*
 * Injects the presenter into a BalanceWithdrawActivity: create wraps a Provider, and injectMembers
 * takes one presenter from it per call and hands it, together with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.mine.mvp.presenter.BalanceWithdrawPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceWithdrawActivity_MembersInjector implements MembersInjector<BalanceWithdrawActivity> {
  private final Provider<BalanceWithdrawPresenter> mPresenterProvider;

  public BalanceWithdrawActivity_MembersInjector(Provider<BalanceWithdrawPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BalanceWithdrawActivity> create(Provider<BalanceWithdrawPresenter> mPresenterProvider) {  
      return new BalanceWithdrawActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BalanceWithdrawActivity instance) {  
    // The provider is asked anew on every call, so whether activities share a presenter instance
    // depends on how that provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
