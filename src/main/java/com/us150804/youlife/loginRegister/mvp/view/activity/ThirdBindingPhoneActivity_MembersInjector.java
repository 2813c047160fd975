/*
 * Dagger injector that takes a presenter from its Provider and puts it into a
 * ThirdBindingPhoneActivity's mPresenter.
 */
package com.us150804.youlife.loginRegister.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.loginRegister.mvp.presenter.ThirdBindingPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThirdBindingPhoneActivity_MembersInjector implements MembersInjector<ThirdBindingPhoneActivity> {
  private final Provider<ThirdBindingPhonePresenter> mPresenterProvider;

  public ThirdBindingPhoneActivity_MembersInjector(
      Provider<ThirdBindingPhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ThirdBindingPhoneActivity> create(
      Provider<ThirdBindingPhonePresenter> mPresenterProvider) {
    return new ThirdBindingPhoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ThirdBindingPhoneActivity instance) {
    // Each call asks the Provider again, so whether activities share one presenter depends on the
    // provider's scope. The field write itself is delegated to the base-activity injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
