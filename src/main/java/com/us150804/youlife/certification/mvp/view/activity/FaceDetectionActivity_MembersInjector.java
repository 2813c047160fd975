/*
 * Supplies a FaceDetectionActivity with its presenter: it holds a Provider for
 * FaceDetectionPresenter and, on each injectMembers call, gets an instance and passes it to the
 * base activity's injector, which sets the presenter field.
 */
package com.us150804.youlife.certification.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.certification.mvp.presenter.FaceDetectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceDetectionActivity_MembersInjector implements MembersInjector<FaceDetectionActivity> {
  private final Provider<FaceDetectionPresenter> mPresenterProvider;

  public FaceDetectionActivity_MembersInjector(Provider<FaceDetectionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FaceDetectionActivity> create(
      Provider<FaceDetectionPresenter> mPresenterProvider) {
    return new FaceDetectionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FaceDetectionActivity instance) {
    // The provider is asked at injection time rather than in the constructor, so the presenter is
    // obtained only when an activity is injected.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
