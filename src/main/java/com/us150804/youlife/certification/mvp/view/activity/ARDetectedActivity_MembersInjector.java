/*
 * Hands the activity its presenter: the provider given to create or the constructor is read in
 * injectMembers, and the presenter is set through the base activity's injector.
 */
package com.us150804.youlife.certification.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.certification.mvp.presenter.ARDetectedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ARDetectedActivity_MembersInjector implements MembersInjector<ARDetectedActivity> {
  private final Provider<ARDetectedPresenter> mPresenterProvider;

  public ARDetectedActivity_MembersInjector(Provider<ARDetectedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ARDetectedActivity> create(Provider<ARDetectedPresenter> mPresenterProvider) {
      return new ARDetectedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ARDetectedActivity instance) {
    // The provider is asked on each injection, so a recreated activity gets whatever instance its
    // scope returns.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
