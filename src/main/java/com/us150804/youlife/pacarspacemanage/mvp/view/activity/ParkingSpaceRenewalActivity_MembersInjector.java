/*
 * Puts a presenter into a ParkingSpaceRenewalActivity through the shared base-activity injector
 * method.
 */
package com.us150804.youlife.pacarspacemanage.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.pacarspacemanage.mvp.presenter.ParkingSpaceRenewalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingSpaceRenewalActivity_MembersInjector implements MembersInjector<ParkingSpaceRenewalActivity> {
  private final Provider<ParkingSpaceRenewalPresenter> mPresenterProvider;

  public ParkingSpaceRenewalActivity_MembersInjector(
      Provider<ParkingSpaceRenewalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ParkingSpaceRenewalActivity> create(
      Provider<ParkingSpaceRenewalPresenter> mPresenterProvider) {
    return new ParkingSpaceRenewalActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ParkingSpaceRenewalActivity instance) {
    // Each call takes a new get() from the provider, so whether injections share a presenter
    // depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
