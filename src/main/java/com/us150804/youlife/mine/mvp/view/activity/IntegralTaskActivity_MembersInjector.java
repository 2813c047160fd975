/*
 * Supplies an IntegralTaskActivity with its presenter. Each injectMembers call asks the provider
 * for an IntegralTaskPresenter and passes it to BaseActivity_MembersInjector.injectMPresenter
 * together with the activity.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.mine.mvp.presenter.IntegralTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralTaskActivity_MembersInjector implements MembersInjector<IntegralTaskActivity> {
  private final Provider<IntegralTaskPresenter> mPresenterProvider;

  public IntegralTaskActivity_MembersInjector(Provider<IntegralTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IntegralTaskActivity> create(Provider<IntegralTaskPresenter> mPresenterProvider) {
    return new IntegralTaskActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IntegralTaskActivity instance) {
    // The provider is queried on every call, so whether activities share one presenter depends on
    // the provider's own scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
