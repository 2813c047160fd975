/*
 * Dagger members injector that sets the presenter on `DetectedActivity` when its component's
 * `inject` runs during `setupActivityComponent`.
 */
package com.us150804.youlife.certification.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.certification.mvp.presenter.DetectedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetectedActivity_MembersInjector implements MembersInjector<DetectedActivity> {
  private final Provider<DetectedPresenter> mPresenterProvider;

  public DetectedActivity_MembersInjector(Provider<DetectedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DetectedActivity> create(Provider<DetectedPresenter> mPresenterProvider) {
    return new DetectedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DetectedActivity instance) {
    // A presenter is taken from the provider on each injection and stored through the base
    // activity's injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
