/*
 * Injects the presenter into a BalanceWithdrawSuccessActivity: create wraps a Provider, and
 * injectMembers takes one presenter from it per call and hands it, together with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.mine.mvp.presenter.BalanceWithdrawSuccessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceWithdrawSuccessActivity_MembersInjector implements MembersInjector<BalanceWithdrawSuccessActivity> {
  private final Provider<BalanceWithdrawSuccessPresenter> mPresenterProvider;

  public BalanceWithdrawSuccessActivity_MembersInjector(Provider<BalanceWithdrawSuccessPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BalanceWithdrawSuccessActivity> create(Provider<BalanceWithdrawSuccessPresenter> mPresenterProvider) {  
      return new BalanceWithdrawSuccessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BalanceWithdrawSuccessActivity instance) {  
    // The provider is asked anew on each call, so sharing of presenter instances across activities
    // is decided by the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
