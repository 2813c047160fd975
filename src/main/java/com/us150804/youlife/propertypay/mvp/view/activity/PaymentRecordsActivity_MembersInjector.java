/*
 * Injects the presenter into a PaymentRecordsActivity. The constructor stores a provider, and each
 * injectMembers call takes a presenter from it and assigns it through
 * BaseActivity_MembersInjector.injectMPresenter. create is a static factory that does the same as
 * the constructor.
 */
package com.us150804.youlife.propertypay.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.propertypay.mvp.presenter.PaymentRecordsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentRecordsActivity_MembersInjector
    implements MembersInjector<PaymentRecordsActivity> {
  private final Provider<PaymentRecordsPresenter> mPresenterProvider;

  public PaymentRecordsActivity_MembersInjector(
      Provider<PaymentRecordsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaymentRecordsActivity> create(
      Provider<PaymentRecordsPresenter> mPresenterProvider) {
    return new PaymentRecordsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentRecordsActivity instance) {
    // Calls get() on every injection, so the provider's scoping decides whether activities share
    // one presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
