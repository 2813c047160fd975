/*
 * Fills the activity's injected fields from Dagger providers: the presenter through the base
 * activity's injector, then the layout manager and the adapter through two static setters. Each
 * injectMembers call takes one get() from every provider, so whether instances are shared across
 * activities depends on how those providers are scoped.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.mine.mvp.presenter.MeBalancePresenter;
import com.us150804.youlife.mine.mvp.view.adapter.MeBalanceAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeBalanceActivity_MembersInjector implements MembersInjector<MeBalanceActivity> {
  private final Provider<MeBalancePresenter> mPresenterProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<MeBalanceAdapter> balanceAdapterProvider;

  public MeBalanceActivity_MembersInjector(
      Provider<MeBalancePresenter> mPresenterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<MeBalanceAdapter> balanceAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.balanceAdapterProvider = balanceAdapterProvider;
  }

  public static MembersInjector<MeBalanceActivity> create(
      Provider<MeBalancePresenter> mPresenterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<MeBalanceAdapter> balanceAdapterProvider) {
    return new MeBalanceActivity_MembersInjector(
        mPresenterProvider, layoutManagerProvider, balanceAdapterProvider);
  }

  @Override
  public void injectMembers(MeBalanceActivity instance) {
    // Sets the presenter first, then the view fields; the activity reads none of them until
    // initData runs.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectBalanceAdapter(instance, balanceAdapterProvider.get());
  }

  public static void injectLayoutManager(
      MeBalanceActivity instance, LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectBalanceAdapter(
      MeBalanceActivity instance, MeBalanceAdapter balanceAdapter) {
    instance.balanceAdapter = balanceAdapter;
  }
}
