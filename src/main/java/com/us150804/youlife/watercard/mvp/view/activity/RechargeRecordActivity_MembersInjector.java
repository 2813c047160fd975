/*
 * Dagger members injector for the recharge record screen. It keeps a presenter provider, and each
 * injectMembers call takes a presenter from it and sets it on the activity through the base
 * activity's injector helper.
 */
package com.us150804.youlife.watercard.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.watercard.mvp.presenter.RechargeRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeRecordActivity_MembersInjector implements MembersInjector<RechargeRecordActivity> {
  private final Provider<RechargeRecordPresenter> mPresenterProvider;

  public RechargeRecordActivity_MembersInjector(
      Provider<RechargeRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RechargeRecordActivity> create(
      Provider<RechargeRecordPresenter> mPresenterProvider) {
    return new RechargeRecordActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(RechargeRecordActivity instance) {
    // A new or shared presenter may come back, depending on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
