/*
 * Dagger member injector for SharePeopleAddActivity. It holds a presenter provider and, in
 * injectMembers, takes one presenter from it and hands it to the base-activity injector, which
 * sets the activity's presenter field. The static create method builds the injector from that
 * provider.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.mine.mvp.presenter.SharePeopleAddPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharePeopleAddActivity_MembersInjector
    implements MembersInjector<SharePeopleAddActivity> {
  private final Provider<SharePeopleAddPresenter> mPresenterProvider;

  public SharePeopleAddActivity_MembersInjector(
      Provider<SharePeopleAddPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SharePeopleAddActivity> create(
      Provider<SharePeopleAddPresenter> mPresenterProvider) {
    return new SharePeopleAddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SharePeopleAddActivity instance) {
    // Each call asks the provider again; whether this returns a new presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
