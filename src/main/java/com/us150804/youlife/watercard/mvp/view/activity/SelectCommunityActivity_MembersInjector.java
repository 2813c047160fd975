/*
 * Supplies SelectCommunityActivity's presenter. Each injectMembers call takes a value from the
 * provider and passes it to the base-activity injector, which sets mPresenter.
 */
package com.us150804.youlife.watercard.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.watercard.mvp.presenter.SelectCommunityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCommunityActivity_MembersInjector implements MembersInjector<SelectCommunityActivity> {
  /**
   * Source of the presenter; it is asked for a value on every injection, not when this object is
   * built.
   */
  private final Provider<SelectCommunityPresenter> mPresenterProvider;

  public SelectCommunityActivity_MembersInjector(
      Provider<SelectCommunityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory that wraps the provider; it is the same as calling the constructor.
   */
  public static MembersInjector<SelectCommunityActivity> create(
      Provider<SelectCommunityPresenter> mPresenterProvider) {
    return new SelectCommunityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectCommunityActivity instance) {
    // Assigns through the base activity's injector because mPresenter belongs to the base class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
