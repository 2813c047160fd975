/*
 * Dagger members injector for AllServiceActivity: it holds a presenter provider and, on
 * injectMembers, asks it for a presenter and hands it to the base activity's presenter field.
 */
package com.us150804.youlife.index.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.index.mvp.presenter.AllServicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 更多服务
 */
public final class AllServiceActivity_MembersInjector implements MembersInjector<AllServiceActivity> {
  /**
   * Each injectMembers call asks this provider for a presenter; whether the provider returns a new
   * one or a cached one depends on the component that supplies it.
   */
  private final Provider<AllServicePresenter> mPresenterProvider;

  public AllServiceActivity_MembersInjector(Provider<AllServicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllServiceActivity> create(
      Provider<AllServicePresenter> mPresenterProvider) {
    return new AllServiceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllServiceActivity instance) {
    // The presenter is set through the base class injector because the field is declared in the
    // base activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
