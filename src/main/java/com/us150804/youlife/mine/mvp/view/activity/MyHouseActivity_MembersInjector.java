/*
 * Injects a MyHouseActivity's presenter. create wraps a Provider, and injectMembers takes a
 * MyHousePresenter from it and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.mine.mvp.presenter.MyHousePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyHouseActivity_MembersInjector implements MembersInjector<MyHouseActivity> {
  private final Provider<MyHousePresenter> mPresenterProvider;

  public MyHouseActivity_MembersInjector(Provider<MyHousePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyHouseActivity> create(
      Provider<MyHousePresenter> mPresenterProvider) {
    return new MyHouseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyHouseActivity instance) {
    // get() is called on every injection; whether it returns the same presenter each time depends
    // on the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
