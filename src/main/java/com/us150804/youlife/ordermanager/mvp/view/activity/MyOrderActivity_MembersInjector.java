/*
 * Fills the presenter during injection by handing the provider's value to
 * BaseActivity_MembersInjector's static setter, so the actual field write happens in that class
 * and nothing here touches MyOrderActivity's members directly.
 */
package com.us150804.youlife.ordermanager.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.ordermanager.mvp.presenter.MyOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts the presenter into the order hub activity through the base-activity injector, so mPresenter is
 * set after setupActivityComponent.
 */
public final class MyOrderActivity_MembersInjector implements MembersInjector<MyOrderActivity> {
  private final Provider<MyOrderPresenter> mPresenterProvider;

  public MyOrderActivity_MembersInjector(Provider<MyOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyOrderActivity> create(Provider<MyOrderPresenter> mPresenterProvider) {
    return new MyOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyOrderActivity instance) {
    // The provider is read on every call, so whether the activity gets a shared presenter or a
    // fresh one depends on how that provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
