/*
 * Puts a presenter into CodeLoginActivity. It holds a Provider of CodeLoginPresenter, and
 * injectMembers takes one instance from it and passes it to the base activity's presenter
 * injector. create is a factory that wraps the same constructor.
 */
package com.us150804.youlife.loginRegister.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.loginRegister.mvp.presenter.CodeLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeLoginActivity_MembersInjector implements MembersInjector<CodeLoginActivity> {
  private final Provider<CodeLoginPresenter> mPresenterProvider;

  public CodeLoginActivity_MembersInjector(Provider<CodeLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CodeLoginActivity> create(Provider<CodeLoginPresenter> mPresenterProvider) {
      return new CodeLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CodeLoginActivity instance) {
    // Each call asks the provider again, so whether activities share a presenter depends on the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
