/*
 * Dagger members injector that sets the presenter on `CertifictStateActivity` when the component's
 * `inject` is called from `setupActivityComponent`.
 */
package com.us150804.youlife.certification.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.certification.mvp.presenter.CertifictStatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertifictStateActivity_MembersInjector implements MembersInjector<CertifictStateActivity> {
  private final Provider<CertifictStatePresenter> mPresenterProvider;

  public CertifictStateActivity_MembersInjector(Provider<CertifictStatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CertifictStateActivity> create(Provider<CertifictStatePresenter> mPresenterProvider) {
    return new CertifictStateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CertifictStateActivity instance) {
    // A presenter is taken from the provider on every injection and stored through the base
    // activity's injector, where the field lives.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
