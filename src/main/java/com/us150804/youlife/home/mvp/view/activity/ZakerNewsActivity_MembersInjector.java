/*
 * Sets a ZakerNewsActivity's presenter, through the base activity's injector, from the single
 * provider it holds. The activity's other fields are views bound from the layout or values set at
 * runtime, so nothing else is injected.
 */
package com.us150804.youlife.home.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.home.mvp.presenter.ZakerNewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZakerNewsActivity_MembersInjector implements MembersInjector<ZakerNewsActivity> {
  private final Provider<ZakerNewsPresenter> mPresenterProvider;

  public ZakerNewsActivity_MembersInjector(Provider<ZakerNewsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZakerNewsActivity> create(
      Provider<ZakerNewsPresenter> mPresenterProvider) {
    return new ZakerNewsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZakerNewsActivity instance) {
    // The presenter is taken from the provider's get on each injection.
    BaseActivity_MembersInjector.<ZakerNewsPresenter>injectMPresenter(
        instance, mPresenterProvider.get());
  }
}
