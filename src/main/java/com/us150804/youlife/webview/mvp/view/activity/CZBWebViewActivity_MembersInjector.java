/*
 * Sets the activity's presenter: injectMembers takes one value from the stored provider and passes
 * it to the base activity's injector, which owns the mPresenter field.
 */
package com.us150804.youlife.webview.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.webview.mvp.presenter.CZBWebViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 车主加油
 */
public final class CZBWebViewActivity_MembersInjector implements MembersInjector<CZBWebViewActivity> {
  private final Provider<CZBWebViewPresenter> mPresenterProvider;

  public CZBWebViewActivity_MembersInjector(Provider<CZBWebViewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CZBWebViewActivity> create(Provider<CZBWebViewPresenter> mPresenterProvider) {
    return new CZBWebViewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CZBWebViewActivity instance) {
    // Each call asks the provider again, so whether activities share a presenter depends on that
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
