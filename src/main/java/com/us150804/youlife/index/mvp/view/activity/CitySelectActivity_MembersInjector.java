/*
 * Fills CitySelectActivity's injected fields from five providers. The constructor, or create,
 * keeps the providers. Each injectMembers call asks every provider for one value and assigns it:
 * the presenter goes through the base activity's injector and the other four through the static
 * helpers here. Because a provider is asked again on each call, injecting a second time may assign
 * new instances.
 */
package com.us150804.youlife.index.mvp.view.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.index.mvp.model.entity.CityEntity;
import com.us150804.youlife.index.mvp.model.entity.CityListEntity;
import com.us150804.youlife.index.mvp.presenter.CitySelectPresenter;
import com.us150804.youlife.index.mvp.view.adapter.CitySelectAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class CitySelectActivity_MembersInjector implements MembersInjector<CitySelectActivity> {

  /**
   * There is one provider per injected field, stored in the same order as the constructor
   * parameters.
   */
  private final Provider<CitySelectPresenter> mPresenterProvider;
  private final Provider<LinearLayoutManager> mLayoutManagerProvider;
  private final Provider<List<CityEntity>> mCitySearchListProvider;
  private final Provider<List<CityListEntity>> mCityIndexListProvider;
  private final Provider<CitySelectAdapter> mAdapterProvider;

  public CitySelectActivity_MembersInjector(
      Provider<CitySelectPresenter> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<List<CityEntity>> mCitySearchListProvider,
      Provider<List<CityListEntity>> mCityIndexListProvider,
      Provider<CitySelectAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mCitySearchListProvider = mCitySearchListProvider;
    this.mCityIndexListProvider = mCityIndexListProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<CitySelectActivity> create(
      Provider<CitySelectPresenter> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<List<CityEntity>> mCitySearchListProvider,
      Provider<List<CityListEntity>> mCityIndexListProvider,
      Provider<CitySelectAdapter> mAdapterProvider) {
    return new CitySelectActivity_MembersInjector(mPresenterProvider, mLayoutManagerProvider, mCitySearchListProvider, mCityIndexListProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(CitySelectActivity instance) {
    // The presenter field is declared on the base activity, so that class's injector sets it
    // rather than a helper here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMCitySearchList(instance, mCitySearchListProvider.get());
    injectMCityIndexList(instance, mCityIndexListProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * These static helpers write the package-private fields directly, which is why those fields in
   * CitySelectActivity are not private. Each helper can also be called on its own to set a single
   * field.
   */
  public static void injectMLayoutManager(
      CitySelectActivity instance, LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMCitySearchList(
      CitySelectActivity instance, List<CityEntity> mCitySearchList) {
    instance.mCitySearchList = mCitySearchList;
  }

  public static void injectMCityIndexList(
      CitySelectActivity instance, List<CityListEntity> mCityIndexList) {
    instance.mCityIndexList = mCityIndexList;
  }

  public static void injectMAdapter(CitySelectActivity instance, CitySelectAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
