/*
 * Dagger members injector for LoginPasswdActivity. Each injectMembers call takes a presenter from
 * the provider and passes it to the base activity injector, which sets the activity's presenter.
 * Whether that presenter is new or shared depends on the provider's scope.
 */
package com.us150804.youlife.loginRegister.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.loginRegister.mvp.presenter.LoginPasswdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPasswdActivity_MembersInjector implements MembersInjector<LoginPasswdActivity> {
  private final Provider<LoginPasswdPresenter> mPresenterProvider;

  public LoginPasswdActivity_MembersInjector(Provider<LoginPasswdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginPasswdActivity> create(
      Provider<LoginPasswdPresenter> mPresenterProvider) {
    return new LoginPasswdActivity_MembersInjector(mPresenterProvider);
    }

  @Override
  public void injectMembers(LoginPasswdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
