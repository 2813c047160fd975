/*
 * Injects the presenter into a SelectWaterCardActivity by taking one instance from the held
 * Provider on each injectMembers call and passing it to the base activity's mPresenter setter.
 */
package com.us150804.youlife.watercard.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.watercard.mvp.presenter.SelectWaterCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class SelectWaterCardActivity_MembersInjector implements MembersInjector<SelectWaterCardActivity> {
  private final Provider<SelectWaterCardPresenter> mPresenterProvider;

  public SelectWaterCardActivity_MembersInjector(Provider<SelectWaterCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Equivalent to the constructor; it exists so callers can hold the MembersInjector interface
   * type.
   */
  public static MembersInjector<SelectWaterCardActivity> create(Provider<SelectWaterCardPresenter> mPresenterProvider) {
    return new SelectWaterCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectWaterCardActivity instance) {
    // get() runs on every injection; whether the same presenter is reused depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
