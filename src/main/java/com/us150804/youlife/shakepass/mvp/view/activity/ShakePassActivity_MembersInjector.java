/*
 * Injects a ShakePassPresenter into a ShakePassActivity. The injector keeps the presenter
 * provider, and each injectMembers call takes an instance from it and hands it to the shared
 * base-activity setter, which stores it as the activity's presenter.
 */
package com.us150804.youlife.shakepass.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.shakepass.mvp.presenter.ShakePassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShakePassActivity_MembersInjector implements MembersInjector<ShakePassActivity> {
  private final Provider<ShakePassPresenter> mPresenterProvider;

  public ShakePassActivity_MembersInjector(Provider<ShakePassPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShakePassActivity> create(
      Provider<ShakePassPresenter> mPresenterProvider) {
    return new ShakePassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShakePassActivity instance) {
    // Provider.get runs on every injection, so the provider's scope decides whether instances are
    // shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
