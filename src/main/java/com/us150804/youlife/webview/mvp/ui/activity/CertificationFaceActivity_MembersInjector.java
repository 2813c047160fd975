/*
 * Injects the presenter into CertificationFaceActivity: each injectMembers call takes a presenter
 * from the stored provider and assigns it through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.us150804.youlife.webview.mvp.ui.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.webview.mvp.presenter.CertificationFacePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationFaceActivity_MembersInjector implements MembersInjector<CertificationFaceActivity> {
  private final Provider<CertificationFacePresenter> mPresenterProvider;

  public CertificationFaceActivity_MembersInjector(
      Provider<CertificationFacePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that is the same as calling the constructor with the given provider.
   */
  public static MembersInjector<CertificationFaceActivity> create(
      Provider<CertificationFacePresenter> mPresenterProvider) {
    return new CertificationFaceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CertificationFaceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
