/*
 * Sets the presenter field of a CardShareActivity. injectMembers takes one presenter from the
 * stored provider and assigns it through BaseActivity_MembersInjector, which owns the field
 * declared in the base activity.
 */
package com.us150804.youlife.watercard.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.watercard.mvp.presenter.CardSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardShareActivity_MembersInjector implements MembersInjector<CardShareActivity> {
  private final Provider<CardSharePresenter> mPresenterProvider;

  public CardShareActivity_MembersInjector(Provider<CardSharePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CardShareActivity> create(
      Provider<CardSharePresenter> mPresenterProvider) {
    return new CardShareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CardShareActivity instance) {
    // Each call asks the provider again, so injecting twice can replace the presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
