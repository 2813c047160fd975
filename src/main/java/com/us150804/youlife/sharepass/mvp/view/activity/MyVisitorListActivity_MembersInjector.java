/*
 * Dagger members injector for MyVisitorListActivity. Each injectMembers call takes one presenter
 * from the provider and passes it to BaseActivity_MembersInjector.injectMPresenter, which stores
 * it on the activity.
 */
package com.us150804.youlife.sharepass.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.sharepass.mvp.presenter.MyVisitorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyVisitorListActivity_MembersInjector implements MembersInjector<MyVisitorListActivity> {
  private final Provider<MyVisitorListPresenter> mPresenterProvider;

  public MyVisitorListActivity_MembersInjector(
      Provider<MyVisitorListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyVisitorListActivity> create(
      Provider<MyVisitorListPresenter> mPresenterProvider) {
    return new MyVisitorListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyVisitorListActivity instance) {
    // get() is called once per injection, so the activity receives whatever instance the provider
    // returns at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
