/*
 * Dagger members injector for the records detail activity. It holds a presenter provider and, on
 * each injectMembers call, hands a presenter from it to the base-activity injector, which sets the
 * activity's mPresenter field.
 */
package com.us150804.youlife.propertypay.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.propertypay.mvp.presenter.RecordsDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordsDetailActivity_MembersInjector implements MembersInjector<RecordsDetailActivity> {
  private final Provider<RecordsDetailPresenter> mPresenterProvider;

  public RecordsDetailActivity_MembersInjector(Provider<RecordsDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecordsDetailActivity> create(Provider<RecordsDetailPresenter> mPresenterProvider) {
    return new RecordsDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecordsDetailActivity instance) {
    // get() runs on every injection, so whether two activities share a presenter depends on how
    // the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
