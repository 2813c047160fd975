/*
 * Hands TakeWaterOrderDetailActivity its presenter: the static create wraps a provider, and
 * injectMembers draws one presenter from it per call and stores it on the activity through
 * BaseActivity_MembersInjector.injectMPresenter, the shared setter for mPresenter.
 */
package com.us150804.youlife.ordermanager.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.ordermanager.mvp.presenter.TakeWaterOrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TakeWaterOrderDetailActivity_MembersInjector
    implements MembersInjector<TakeWaterOrderDetailActivity> {
  private final Provider<TakeWaterOrderDetailPresenter> mPresenterProvider;

  public TakeWaterOrderDetailActivity_MembersInjector(
      Provider<TakeWaterOrderDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TakeWaterOrderDetailActivity> create(
      Provider<TakeWaterOrderDetailPresenter> mPresenterProvider) {
    return new TakeWaterOrderDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TakeWaterOrderDetailActivity instance) {
    // get runs on each call, so injecting twice may give a second presenter, depending on the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
