/*
 * Gives a WaterCardManagerActivity its presenter through Dagger. The provider passed to the
 * constructor or to create is kept. Each injectMembers call takes a presenter from it and hands it
 * to the base-activity injector, which sets mPresenter.
 */
package com.us150804.youlife.watercard.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.watercard.mvp.presenter.WaterCardManagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaterCardManagerActivity_MembersInjector
    implements MembersInjector<WaterCardManagerActivity> {
  private final Provider<WaterCardManagerPresenter> mPresenterProvider;

  public WaterCardManagerActivity_MembersInjector(
      Provider<WaterCardManagerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WaterCardManagerActivity> create(
      Provider<WaterCardManagerPresenter> mPresenterProvider) {
    return new WaterCardManagerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WaterCardManagerActivity instance) {
    // A new get call is made for every injection, so whether activities share a presenter depends
    // on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
