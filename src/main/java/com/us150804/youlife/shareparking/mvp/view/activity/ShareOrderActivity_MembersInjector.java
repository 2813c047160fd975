/*
 * Supplies ShareOrderActivity with its presenter: the injector holds a Provider of
 * ShareOrderPresenter, and each injectMembers call takes one instance from it and passes it, with
 * the activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.us150804.youlife.shareparking.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.shareparking.mvp.presenter.ShareOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareOrderActivity_MembersInjector implements MembersInjector<ShareOrderActivity> {
  private final Provider<ShareOrderPresenter> mPresenterProvider;

  public ShareOrderActivity_MembersInjector(Provider<ShareOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor: it wraps the given provider and nothing
   * more.
   */
  public static MembersInjector<ShareOrderActivity> create(
      Provider<ShareOrderPresenter> mPresenterProvider) {
    return new ShareOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShareOrderActivity instance) {
    // get() runs on every injection, so whether the activity gets a shared presenter or a new one
    // depends on the provider's scope, not on this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
