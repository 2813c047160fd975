/*
 * Hands TakeWaterOrderActivity its presenter: create wraps a presenter provider, and each
 * injectMembers call takes one presenter from it and stores it on the activity through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.us150804.youlife.ordermanager.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.ordermanager.mvp.presenter.TakeWaterOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TakeWaterOrderActivity_MembersInjector implements MembersInjector<TakeWaterOrderActivity> {
  private final Provider<TakeWaterOrderPresenter> mPresenterProvider;

  public TakeWaterOrderActivity_MembersInjector(Provider<TakeWaterOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TakeWaterOrderActivity> create(Provider<TakeWaterOrderPresenter> mPresenterProvider) {
    return new TakeWaterOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TakeWaterOrderActivity instance) {
    // get runs on every call, so whether the same presenter is reused depends on the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
