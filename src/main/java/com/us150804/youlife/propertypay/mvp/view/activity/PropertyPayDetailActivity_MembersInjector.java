/*
 * Supplies the bill-detail screen with its presenter: create wraps a presenter Provider, and
 * injectMembers passes one presenter from it to the shared base-activity injector.
 */
package com.us150804.youlife.propertypay.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.propertypay.mvp.presenter.PropertyPayDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertyPayDetailActivity_MembersInjector implements MembersInjector<PropertyPayDetailActivity> {
  private final Provider<PropertyPayDetailPresenter> mPresenterProvider;

  public PropertyPayDetailActivity_MembersInjector(
      Provider<PropertyPayDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PropertyPayDetailActivity> create(
      Provider<PropertyPayDetailPresenter> mPresenterProvider) {
    return new PropertyPayDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PropertyPayDetailActivity instance) {
    // Fetches from the provider on each call. The base injector assigns the presenter field that
    // the activity's mPresenter calls rely on.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
