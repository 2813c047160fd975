/*
 * Sets the activity's presenter as a Dagger MembersInjector. create wraps a presenter provider,
 * and each injectMembers call takes one presenter from it and passes it to the base activity's
 * injectMPresenter.
 */
package com.us150804.youlife.bluetoothwater.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.bluetoothwater.mvp.presenter.NoDevicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoDeviceActivity_MembersInjector implements MembersInjector<NoDeviceActivity> {
  private final Provider<NoDevicePresenter> mPresenterProvider;

  public NoDeviceActivity_MembersInjector(Provider<NoDevicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoDeviceActivity> create(
      Provider<NoDevicePresenter> mPresenterProvider) {
    return new NoDeviceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoDeviceActivity instance) {
    // get() runs on every injection, so the provider's scope decides whether a new or shared
    // presenter is used.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
