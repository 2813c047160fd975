/*
 * Supplies the property-payment list screen with its presenter: create wraps a presenter Provider,
 * and injectMembers hands one presenter from it to the shared base-activity injector, which stores
 * it on the activity.
 */
package com.us150804.youlife.propertypay.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.propertypay.mvp.presenter.PropertyPayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertyPayActivity_MembersInjector implements MembersInjector<PropertyPayActivity> {
  private final Provider<PropertyPayPresenter> mPresenterProvider;

  public PropertyPayActivity_MembersInjector(Provider<PropertyPayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PropertyPayActivity> create(
      Provider<PropertyPayPresenter> mPresenterProvider) {
    return new PropertyPayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PropertyPayActivity instance) {
    // Calls get() once per injection, so the provider's scoping decides whether repeated
    // injections share one presenter. The base injector assigns the activity's presenter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
