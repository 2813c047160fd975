/*
 * Supplies CarReportingActivity's presenter. Each injectMembers call asks the provider for a
 * CarReportingPresenter and hands it to BaseActivity_MembersInjector.injectMPresenter, which
 * stores it as the activity's mPresenter. create is a static factory equivalent to the
 * constructor.
 */
package com.us150804.youlife.index.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.index.mvp.presenter.CarReportingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarReportingActivity_MembersInjector implements MembersInjector<CarReportingActivity> {
  private final Provider<CarReportingPresenter> mPresenterProvider;

  public CarReportingActivity_MembersInjector(Provider<CarReportingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarReportingActivity> create(
      Provider<CarReportingPresenter> mPresenterProvider) {
    return new CarReportingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarReportingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
