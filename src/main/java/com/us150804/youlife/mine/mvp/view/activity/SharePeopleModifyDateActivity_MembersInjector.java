/*
 * Supplies a SharePeopleModifyDateActivity with its presenter. create wraps a presenter provider,
 * and injectMembers takes one presenter from it and hands it to the base activity's injector,
 * which sets mPresenter. Until injectMembers has run, submit in the activity sends nothing.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.mine.mvp.presenter.SharePeopleModifyDatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharePeopleModifyDateActivity_MembersInjector implements MembersInjector<SharePeopleModifyDateActivity> {
  private final Provider<SharePeopleModifyDatePresenter> mPresenterProvider;

  public SharePeopleModifyDateActivity_MembersInjector(
      Provider<SharePeopleModifyDatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SharePeopleModifyDateActivity> create(
      Provider<SharePeopleModifyDatePresenter> mPresenterProvider) {
    return new SharePeopleModifyDateActivity_MembersInjector(mPresenterProvider);}


  @Override
  public void injectMembers(SharePeopleModifyDateActivity instance) {
    // get is called on every injection, so whether activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
