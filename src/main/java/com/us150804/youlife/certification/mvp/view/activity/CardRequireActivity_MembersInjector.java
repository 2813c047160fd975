/*
 * Gives a CardRequireActivity its presenter. Each injectMembers call gets an
 * UploadCardRequirePresenter from the provider and passes it to
 * BaseActivity_MembersInjector.injectMPresenter for the field write.
 */
package com.us150804.youlife.certification.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.certification.mvp.presenter.UploadCardRequirePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 证件拍摄要求
 */
public final class CardRequireActivity_MembersInjector implements MembersInjector<CardRequireActivity> {
  /**
   * Stored as a provider, so no presenter is created until injectMembers runs.
   */
  private final Provider<UploadCardRequirePresenter> mPresenterProvider;

  public CardRequireActivity_MembersInjector(Provider<UploadCardRequirePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CardRequireActivity> create(Provider<UploadCardRequirePresenter> mPresenterProvider) {
    return new CardRequireActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CardRequireActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
