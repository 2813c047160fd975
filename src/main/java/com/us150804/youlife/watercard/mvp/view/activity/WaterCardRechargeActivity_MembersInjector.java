/*
 * Hands the activity its presenter. create wraps a presenter provider, and each injectMembers call
 * takes one presenter from that provider and passes it, together with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.us150804.youlife.watercard.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.watercard.mvp.presenter.WaterCardRechargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} injector for {@link WaterCardRechargeActivity}
 */
public final class WaterCardRechargeActivity_MembersInjector
    implements MembersInjector<WaterCardRechargeActivity> {
  private final Provider<WaterCardRechargePresenter> mPresenterProvider;

  public WaterCardRechargeActivity_MembersInjector(
      Provider<WaterCardRechargePresenter> mPresenterProvider) {
      this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WaterCardRechargeActivity> create(
        Provider<WaterCardRechargePresenter> mPresenterProvider) {
    return new WaterCardRechargeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WaterCardRechargeActivity instance) {
    // get is called once per injection; whether it yields a new presenter depends on how the
    // provider is set up.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
