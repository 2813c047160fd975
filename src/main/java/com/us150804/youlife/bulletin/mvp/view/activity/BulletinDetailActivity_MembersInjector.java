/*
 * Dagger member injector for BulletinDetailActivity that supplies only the presenter. It asks the
 * provider once per injectMembers call and assigns the result through the base activity's
 * injector. The URL and text fields are filled separately by the ARouter autowire injector.
 */
package com.us150804.youlife.bulletin.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.bulletin.mvp.presenter.BulletinDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulletinDetailActivity_MembersInjector
    implements MembersInjector<BulletinDetailActivity> {
  private final Provider<BulletinDetailPresenter> mPresenterProvider;

  public BulletinDetailActivity_MembersInjector(
      Provider<BulletinDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BulletinDetailActivity> create(
      Provider<BulletinDetailPresenter> mPresenterProvider) {
    return new BulletinDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BulletinDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
