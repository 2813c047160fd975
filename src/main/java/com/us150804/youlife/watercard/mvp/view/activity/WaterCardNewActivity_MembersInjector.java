/*
 * Gives a WaterCardNewActivity its presenter through Dagger. The stored provider is asked for a
 * presenter on each injectMembers call, and the base-activity injector assigns it to mPresenter.
 */
package com.us150804.youlife.watercard.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.watercard.mvp.presenter.WaterCardNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaterCardNewActivity_MembersInjector
    implements MembersInjector<WaterCardNewActivity> {
  private final Provider<WaterCardNewPresenter> mPresenterProvider;

  public WaterCardNewActivity_MembersInjector(
      Provider<WaterCardNewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WaterCardNewActivity> create(
      Provider<WaterCardNewPresenter> mPresenterProvider) {
    return new WaterCardNewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WaterCardNewActivity instance) {
    // get is called on every injection, so whether instances are shared depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
