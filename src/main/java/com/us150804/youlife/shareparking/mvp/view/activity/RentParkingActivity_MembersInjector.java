/*
 * Supplies RentParkingActivity with its presenter: the injector holds a Provider of
 * RentParkingPresenter, and each injectMembers call takes one instance from it and passes it, with
 * the activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.us150804.youlife.shareparking.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.shareparking.mvp.presenter.RentParkingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentParkingActivity_MembersInjector implements MembersInjector<RentParkingActivity> {
  private final Provider<RentParkingPresenter> mPresenterProvider;

  public RentParkingActivity_MembersInjector(
      Provider<RentParkingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor: it wraps the given provider and nothing
   * more.
   */
  public static MembersInjector<RentParkingActivity> create(
      Provider<RentParkingPresenter> mPresenterProvider) {
    return new RentParkingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RentParkingActivity instance) {
    // get() runs on every injection, so whether the activity gets a shared presenter or a new one
    // depends on the provider's scope, not on this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
