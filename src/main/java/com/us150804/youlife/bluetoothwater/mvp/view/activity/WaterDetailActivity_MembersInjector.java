/*
 * Supplies WaterDetailActivity with its presenter and its WaterMoneyGridAdapter from two
 * providers. Each injectMembers call asks both providers once, setting the presenter through the
 * shared base-activity injector and then the adapter through injectWaterMoneyGridAdapter.
 */
package com.us150804.youlife.bluetoothwater.mvp.view.activity;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.bluetoothwater.mvp.presenter.WaterDetailPresenter;
import com.us150804.youlife.bluetoothwater.mvp.view.adapter.WaterMoneyGridAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaterDetailActivity_MembersInjector implements MembersInjector<WaterDetailActivity> {
  private final Provider<WaterDetailPresenter> mPresenterProvider;

  private final Provider<WaterMoneyGridAdapter> waterMoneyGridAdapterProvider;

  public WaterDetailActivity_MembersInjector(Provider<WaterDetailPresenter> mPresenterProvider,
      Provider<WaterMoneyGridAdapter> waterMoneyGridAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.waterMoneyGridAdapterProvider = waterMoneyGridAdapterProvider;
  }

  public static MembersInjector<WaterDetailActivity> create(
      Provider<WaterDetailPresenter> mPresenterProvider,
      Provider<WaterMoneyGridAdapter> waterMoneyGridAdapterProvider) {
    return new WaterDetailActivity_MembersInjector(mPresenterProvider, waterMoneyGridAdapterProvider);
  }

  @Override
  public void injectMembers(WaterDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectWaterMoneyGridAdapter(instance, waterMoneyGridAdapterProvider.get());
  }

  /**
   * Static and public so the adapter can be assigned on its own; it writes the activity's
   * waterMoneyGridAdapter field directly, so that field must be visible from this package.
   */
  public static void injectWaterMoneyGridAdapter(WaterDetailActivity instance,
      WaterMoneyGridAdapter waterMoneyGridAdapter) {
    instance.waterMoneyGridAdapter = waterMoneyGridAdapter;
  }
}
