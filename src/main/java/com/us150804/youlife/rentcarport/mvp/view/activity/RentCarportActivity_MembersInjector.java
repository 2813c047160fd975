/*
 * Supplies a RentCarportActivity with its presenter. create wraps a presenter provider, and
 * injectMembers takes one presenter from it and hands it to the shared base-activity injector,
 * which sets the inherited presenter field.
 */
package com.us150804.youlife.rentcarport.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.rentcarport.mvp.presenter.RentCarportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentCarportActivity_MembersInjector
    implements MembersInjector<RentCarportActivity> {
  private final Provider<RentCarportPresenter> mPresenterProvider;

  public RentCarportActivity_MembersInjector(Provider<RentCarportPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RentCarportActivity> create(
      Provider<RentCarportPresenter> mPresenterProvider) {
    return new RentCarportActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RentCarportActivity instance) {
    // The provider is asked again on every call, so whether activities share a presenter depends
    // on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
