/*
 * Supplies HouseInfoOwnerActivity with its presenter through Dagger's MembersInjector contract.
 * The injector keeps the Provider given to its constructor or to the static create factory. Each
 * injectMembers call takes one presenter from that provider and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which fills the presenter field the activity
 * inherits.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.mine.mvp.presenter.HouseInfoOwnerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class HouseInfoOwnerActivity_MembersInjector
    implements MembersInjector<HouseInfoOwnerActivity> {
  private final Provider<HouseInfoOwnerPresenter> mPresenterProvider;

  public HouseInfoOwnerActivity_MembersInjector(
      Provider<HouseInfoOwnerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HouseInfoOwnerActivity> create(
      Provider<HouseInfoOwnerPresenter> mPresenterProvider) {
    return new HouseInfoOwnerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HouseInfoOwnerActivity instance) {
    // get() runs on every call, so whether two injections share one presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
