/*
 * Sets the presenter on an ARFaceDetectionActivity. Each injectMembers call gets a presenter from
 * the stored provider and passes it to BaseActivity_MembersInjector.injectMPresenter, which writes
 * the field.
 */
package com.us150804.youlife.certification.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.certification.mvp.presenter.ARFaceDetectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * AR钥匙人脸拍照
 */
public final class ARFaceDetectionActivity_MembersInjector implements MembersInjector<ARFaceDetectionActivity> {
  /**
   * Stored as a provider, so no presenter is obtained until injectMembers runs.
   */
  private final Provider<ARFaceDetectionPresenter> mPresenterProvider;

  public ARFaceDetectionActivity_MembersInjector(Provider<ARFaceDetectionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ARFaceDetectionActivity> create(Provider<ARFaceDetectionPresenter> mPresenterProvider) {
    return new ARFaceDetectionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ARFaceDetectionActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
