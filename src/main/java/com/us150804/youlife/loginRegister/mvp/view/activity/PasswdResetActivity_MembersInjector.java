/*
 * Dagger members injector for PasswdResetActivity. Each injectMembers call takes a presenter from
 * the provider and passes it to the base activity injector, which sets the activity's presenter.
 * Whether that presenter is new or shared depends on the provider's scope.
 */
package com.us150804.youlife.loginRegister.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.loginRegister.mvp.presenter.PasswdResetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswdResetActivity_MembersInjector implements MembersInjector<PasswdResetActivity> {
  private final Provider<PasswdResetPresenter> mPresenterProvider;

  public PasswdResetActivity_MembersInjector(Provider<PasswdResetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PasswdResetActivity> create(
      Provider<PasswdResetPresenter> mPresenterProvider) {
    return new PasswdResetActivity_MembersInjector(mPresenterProvider);
    }

  @Override
  public void injectMembers(PasswdResetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
