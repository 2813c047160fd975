/*
 * Supplies the activity's presenter. Each injectMembers call takes one presenter from the provider
 * and hands it to the base activity's injector to set on the instance.
 */
package com.us150804.youlife.watercard.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.watercard.mvp.presenter.SelectCityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCityActivity_MembersInjector implements MembersInjector<SelectCityActivity> {
  private final Provider<SelectCityPresenter> mPresenterProvider;

  public SelectCityActivity_MembersInjector(Provider<SelectCityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectCityActivity> create(
      Provider<SelectCityPresenter> mPresenterProvider) {
    return new SelectCityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectCityActivity instance) {
    // get() is called on every injection, so whether instances are shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
