/*
 * Supplies the activity's presenter. injectMembers takes a presenter from the provider given at
 * construction and passes it to the base activity's injector, which sets mPresenter. create builds
 * the same injector as the constructor.
 */
package com.us150804.youlife.pacarspacemanage.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.pacarspacemanage.mvp.presenter.LongtermSharingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LongtermSharingActivity_MembersInjector implements MembersInjector<LongtermSharingActivity> {
  private final Provider<LongtermSharingPresenter> mPresenterProvider;

  public LongtermSharingActivity_MembersInjector(Provider<LongtermSharingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LongtermSharingActivity> create(Provider<LongtermSharingPresenter> mPresenterProvider) {
    return new LongtermSharingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LongtermSharingActivity instance) {
    // The provider is consulted on each call, so each injection can receive a different presenter
    // if the provider is not scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
