/*
 * Dagger members injector for the share list screen. It holds a presenter provider, and each
 * injectMembers call takes one presenter from it and stores it into the activity through the base
 * activity's injector helper.
 */
package com.us150804.youlife.watercard.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.watercard.mvp.presenter.CardShareListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardShareListActivity_MembersInjector implements MembersInjector<CardShareListActivity> {
  private final Provider<CardShareListPresenter> mPresenterProvider;

  public CardShareListActivity_MembersInjector(
      Provider<CardShareListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CardShareListActivity> create(
      Provider<CardShareListPresenter> mPresenterProvider) {
    return new CardShareListActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(CardShareListActivity instance) {
    // Whether get returns a new or shared presenter depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
