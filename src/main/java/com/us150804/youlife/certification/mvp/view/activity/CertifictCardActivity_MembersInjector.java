/*
 * Injects the presenter into the activity for Dagger. The constructor, or create, keeps a
 * presenter provider, and each injectMembers call takes one presenter from it and passes it to the
 * base activity injector's injectMPresenter.
 */
package com.us150804.youlife.certification.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.certification.mvp.presenter.CertifictCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertifictCardActivity_MembersInjector
    implements MembersInjector<CertifictCardActivity> {
  private final Provider<CertifictCardPresenter> mPresenterProvider;

  public CertifictCardActivity_MembersInjector(
      Provider<CertifictCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CertifictCardActivity> create(
      Provider<CertifictCardPresenter> mPresenterProvider) {
    return new CertifictCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CertifictCardActivity instance) {
    // get() runs on every call, so whether activities share a presenter depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
