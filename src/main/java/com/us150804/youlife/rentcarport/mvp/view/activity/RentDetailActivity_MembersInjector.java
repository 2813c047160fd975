/*
 * Supplies a RentDetailActivity with its presenter. create wraps a presenter provider, and each
 * injectMembers call takes a presenter from it and passes it to the shared base-activity injector
 * that sets the inherited presenter field.
 */
package com.us150804.youlife.rentcarport.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.rentcarport.mvp.presenter.RentDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentDetailActivity_MembersInjector
    implements MembersInjector<RentDetailActivity> {
  private final Provider<RentDetailPresenter> mPresenterProvider;

  public RentDetailActivity_MembersInjector(Provider<RentDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RentDetailActivity> create(
      Provider<RentDetailPresenter> mPresenterProvider) {
    return new RentDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RentDetailActivity instance) {
    // The provider is asked again on each call; whether that yields a shared or a fresh presenter
    // is up to the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
