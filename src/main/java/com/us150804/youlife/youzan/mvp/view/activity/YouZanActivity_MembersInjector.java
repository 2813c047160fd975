/*
 * Injects a YouZanActivity by taking a presenter from its provider and passing it to the base
 * activity's injector, which sets mPresenter. A fresh value is fetched from the provider on every
 * injectMembers call.
 */
package com.us150804.youlife.youzan.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.youzan.mvp.presenter.YouZanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YouZanActivity_MembersInjector implements MembersInjector<YouZanActivity> {
  private final Provider<YouZanPresenter> mPresenterProvider;

  public YouZanActivity_MembersInjector(Provider<YouZanPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YouZanActivity> create(
      Provider<YouZanPresenter> mPresenterProvider) {
    return new YouZanActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YouZanActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
