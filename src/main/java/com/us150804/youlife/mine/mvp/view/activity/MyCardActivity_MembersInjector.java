/*
 * Supplies MyCardActivity's presenter through Dagger: the provider is kept from construction, and
 * each injectMembers call takes a presenter from it and passes it to the base activity injector.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.mine.mvp.presenter.MyCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCardActivity_MembersInjector implements MembersInjector<MyCardActivity> {
  private final Provider<MyCardPresenter> mPresenterProvider;

  public MyCardActivity_MembersInjector(Provider<MyCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCardActivity> create(Provider<MyCardPresenter> mPresenterProvider) {
    return new MyCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCardActivity instance) {
    // get() is called once per injection, so whether presenters are shared depends on the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
