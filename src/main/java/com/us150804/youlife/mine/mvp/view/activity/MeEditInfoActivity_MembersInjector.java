/*
 * Sets the activity's presenter from a provider when Dagger injects the activity.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.mine.mvp.presenter.MeEditInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the presenter provider. injectMembers asks it for a presenter on each call and passes
 * it to BaseActivity_MembersInjector.injectMPresenter, so whether each call gets a new instance
 * depends on the provider.
 */
public final class MeEditInfoActivity_MembersInjector implements MembersInjector<MeEditInfoActivity> {
  private final Provider<MeEditInfoPresenter> mPresenterProvider;

  public MeEditInfoActivity_MembersInjector(
      Provider<MeEditInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MeEditInfoActivity> create(
      Provider<MeEditInfoPresenter> mPresenterProvider) {
    return new MeEditInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MeEditInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
