/*
 * Supplies ScanActivity's presenter: it holds a ScanPresenter provider and, on each injectMembers
 * call, asks it for a presenter and hands that to the shared base-activity injector, which sets
 * the mPresenter field that ScanActivity checks before use.
 */
package com.us150804.youlife.bluetoothwater.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.bluetoothwater.mvp.presenter.ScanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanActivity_MembersInjector implements MembersInjector<ScanActivity> {
  private final Provider<ScanPresenter> mPresenterProvider;

  public ScanActivity_MembersInjector(Provider<ScanPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanActivity> create(Provider<ScanPresenter> mPresenterProvider) {
    return new ScanActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
