/*
 * Supplies CertificationActivity with its presenter. injectMembers takes one presenter from the
 * provider and stores it through BaseActivity_MembersInjector's setter instead of assigning a
 * field here.
 */
package com.us150804.youlife.webview.mvp.ui.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.webview.mvp.presenter.CertificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationActivity_MembersInjector
    implements MembersInjector<CertificationActivity> {
  private final Provider<CertificationPresenter> mPresenterProvider;

  public CertificationActivity_MembersInjector(
      Provider<CertificationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CertificationActivity> create(
      Provider<CertificationPresenter> mPresenterProvider) {
    return new CertificationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CertificationActivity instance) {
    // Each call fetches a value from the provider; whether that is a new presenter depends on how
    // the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
