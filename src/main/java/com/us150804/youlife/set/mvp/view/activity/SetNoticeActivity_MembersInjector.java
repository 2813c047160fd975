/*
 * Gives SetNoticeActivity its presenter. injectMembers takes a SetNoticePresenter from the held
 * provider and passes it, together with the activity, to the base activity's injector, which sets
 * mPresenter. create is a static shortcut for the constructor, so callers can get an injector
 * without naming the class.
 */
package com.us150804.youlife.set.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.set.mvp.presenter.SetNoticePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetNoticeActivity_MembersInjector implements MembersInjector<SetNoticeActivity> {
  private final Provider<SetNoticePresenter> mPresenterProvider;

  public SetNoticeActivity_MembersInjector(Provider<SetNoticePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetNoticeActivity> create(Provider<SetNoticePresenter> mPresenterProvider) {
    return new SetNoticeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetNoticeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
