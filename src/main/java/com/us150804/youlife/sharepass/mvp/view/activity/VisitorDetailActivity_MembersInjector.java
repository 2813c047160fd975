/*
 * Gives a VisitorDetailActivity its presenter: each injectMembers call takes a presenter from the
 * provider given at construction and hands it to the base activity's injector, which sets
 * mPresenter on the instance.
 */
package com.us150804.youlife.sharepass.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.sharepass.mvp.presenter.VisitorDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitorDetailActivity_MembersInjector
    implements MembersInjector<VisitorDetailActivity> {
  private final Provider<VisitorDetailPresenter> mPresenterProvider;

  public VisitorDetailActivity_MembersInjector(
      Provider<VisitorDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VisitorDetailActivity> create(
      Provider<VisitorDetailPresenter> mPresenterProvider) {
    return new VisitorDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VisitorDetailActivity instance) {
    // Called once per activity instance, from the component's inject method.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
