/*
 * Fills a CarReportListActivity's presenter field. The provider is stored at construction. Each
 * injectMembers call takes a presenter from that provider and stores it through the base
 * activity's injector, so mPresenter is set once inject has run.
 */
package com.us150804.youlife.index.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.index.mvp.presenter.CarReportListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarReportListActivity_MembersInjector
    implements MembersInjector<CarReportListActivity> {
  private final Provider<CarReportListPresenter> mPresenterProvider;

  public CarReportListActivity_MembersInjector(
      Provider<CarReportListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarReportListActivity> create(
      Provider<CarReportListPresenter> mPresenterProvider) {
    return new CarReportListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarReportListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
