/*
 * Dagger members injector for SharePassActivity. It holds a presenter provider, and on each
 * injectMembers call it passes one presenter from that provider to
 * BaseActivity_MembersInjector.injectMPresenter for the given activity.
 */
package com.us150804.youlife.sharepass.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.sharepass.mvp.presenter.SharePassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharePassActivity_MembersInjector implements MembersInjector<SharePassActivity> {
  private final Provider<SharePassPresenter> mPresenterProvider;

  public SharePassActivity_MembersInjector(Provider<SharePassPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SharePassActivity> create(
      Provider<SharePassPresenter> mPresenterProvider) {
    return new SharePassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SharePassActivity instance) {
    // A presenter is requested from the provider on every call, not cached in this injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
