/*
 * Supplies HouseInfoTenantActivity with its presenter through Dagger's MembersInjector contract.
 * The injector keeps the Provider given to its constructor or to the static create factory. Each
 * injectMembers call takes one presenter from that provider and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which fills the presenter field the activity
 * inherits.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.mine.mvp.presenter.HouseInfoTenantPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class HouseInfoTenantActivity_MembersInjector
    implements MembersInjector<HouseInfoTenantActivity> {
  private final Provider<HouseInfoTenantPresenter> mPresenterProvider;

  public HouseInfoTenantActivity_MembersInjector(
      Provider<HouseInfoTenantPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HouseInfoTenantActivity> create(
      Provider<HouseInfoTenantPresenter> mPresenterProvider) {
    return new HouseInfoTenantActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HouseInfoTenantActivity instance) {
    // get() runs on every call, so whether two injections share one presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
