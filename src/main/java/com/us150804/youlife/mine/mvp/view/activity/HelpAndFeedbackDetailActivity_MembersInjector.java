/*
 * Injects only the presenter into HelpAndFeedbackDetailActivity. The detail screen has no injected
 * fields of its own.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.mine.mvp.presenter.HelpAndFeedbackDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpAndFeedbackDetailActivity_MembersInjector implements MembersInjector<HelpAndFeedbackDetailActivity> {
  private final Provider<HelpAndFeedbackDetailPresenter> mPresenterProvider;

  public HelpAndFeedbackDetailActivity_MembersInjector(
      Provider<HelpAndFeedbackDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HelpAndFeedbackDetailActivity> create(
      Provider<HelpAndFeedbackDetailPresenter> mPresenterProvider) {
    return new HelpAndFeedbackDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HelpAndFeedbackDetailActivity instance) {
    // Delegates to the base activity's injector because mPresenter is declared on the base class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
