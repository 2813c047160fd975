/*
 * Puts the presenter into a USWebViewActivity: injectMembers takes an instance from the provider
 * and hands it to the base-activity injector, which sets it on the activity. create only wraps the
 * given provider.
 */
package com.us150804.youlife.webview.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.webview.mvp.presenter.USWebViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class USWebViewActivity_MembersInjector implements MembersInjector<USWebViewActivity> {
  private final Provider<USWebViewPresenter> mPresenterProvider;

  public USWebViewActivity_MembersInjector(Provider<USWebViewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<USWebViewActivity> create(
      Provider<USWebViewPresenter> mPresenterProvider) {
    return new USWebViewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(USWebViewActivity instance) {
    // Calls get() once per injection; whether instances are shared depends on the provider passed
    // in.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
