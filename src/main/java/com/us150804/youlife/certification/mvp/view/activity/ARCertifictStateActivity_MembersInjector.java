/*
 * Supplies the activity's presenter for Dagger: the provider given at construction is asked for a
 * presenter during each injection, and the result is stored through the base activity's injector.
 */
package com.us150804.youlife.certification.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.certification.mvp.presenter.ARCertifictStatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ARCertifictStateActivity_MembersInjector implements MembersInjector<ARCertifictStateActivity> {
  private final Provider<ARCertifictStatePresenter> mPresenterProvider;

  public ARCertifictStateActivity_MembersInjector(Provider<ARCertifictStatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ARCertifictStateActivity> create(Provider<ARCertifictStatePresenter> mPresenterProvider) {
      return new ARCertifictStateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ARCertifictStateActivity instance) {
    // get() runs on every injection, so whether activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
