/*
 * Builds a CommunitySelectPresenter and wires its dependencies from a set of providers. The
 * presenter is constructed from the model and view, and each field is then assigned through the
 * static setters of CommunitySelectPresenter_MembersInjector. get and provideInstance call every
 * provider once per presenter, so each get call builds a new instance. create is the static entry
 * point for building the factory. newCommunitySelectPresenter calls only the constructor and
 * leaves all injected fields null.
 */
package com.us150804.youlife.index.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.us150804.youlife.index.mvp.contract.CommunitySelectContract;
import com.us150804.youlife.index.mvp.model.entity.CommunityEntity;
import com.us150804.youlife.index.mvp.model.entity.CommunityListEntity;
import com.us150804.youlife.index.mvp.view.adapter.CommunityCertifiedAdapter;
import com.us150804.youlife.index.mvp.view.adapter.CommunityIndexAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger 自动生成 Presenter 的实例,请勿修改此类
 */
public final class CommunitySelectPresenter_Factory implements Factory<CommunitySelectPresenter> {
  /**
   * One provider per dependency. The two Provider<List<CommunityEntity>> fields have the same
   * type, so only their position in the constructor tells the index list from the certified list.
   */
  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<List<CommunityEntity>> mCommunitySearchListProvider;

  private final Provider<List<CommunityListEntity.CommunityList>> mCommunityIndexListProvider;

  private final Provider<CommunityIndexAdapter> mAdapterProvider;

  private final Provider<List<CommunityEntity>> mCertifiedCommunityListProvider;

  private final Provider<CommunityCertifiedAdapter> mCertifiedAdapterProvider;

  private final Provider<CommunitySelectContract.Model> modelProvider;

  private final Provider<CommunitySelectContract.View> rootViewProvider;

  /**
   * Argument order is model, view, then the field dependencies. Swapping the two list providers
   * would compile but put the lists in the wrong fields.
   */
  public CommunitySelectPresenter_Factory(
      Provider<CommunitySelectContract.Model> modelProvider,
      Provider<CommunitySelectContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<List<CommunityEntity>> mCommunitySearchListProvider,
      Provider<List<CommunityListEntity.CommunityList>> mCommunityIndexListProvider,
      Provider<CommunityIndexAdapter> mAdapterProvider,
      Provider<List<CommunityEntity>> mCertifiedCommunityListProvider,
      Provider<CommunityCertifiedAdapter> mCertifiedAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.mCommunitySearchListProvider = mCommunitySearchListProvider;
    this.mCommunityIndexListProvider = mCommunityIndexListProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mCertifiedCommunityListProvider = mCertifiedCommunityListProvider;
    this.mCertifiedAdapterProvider = mCertifiedAdapterProvider;
  }

  /**
   * Delegates to provideInstance, so each call yields a separate, fully injected presenter.
   */
  @Override
  public CommunitySelectPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        rxPermissionsProvider,
        mCommunitySearchListProvider,
        mCommunityIndexListProvider,
        mAdapterProvider,
        mCertifiedCommunityListProvider,
        mCertifiedAdapterProvider);
  }

  /**
   * Field injection happens strictly after construction. The presenter's constructor therefore
   * cannot use any injected field.
   */
  public static CommunitySelectPresenter provideInstance(
      Provider<CommunitySelectContract.Model> modelProvider,
      Provider<CommunitySelectContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<List<CommunityEntity>> mCommunitySearchListProvider,
      Provider<List<CommunityListEntity.CommunityList>> mCommunityIndexListProvider,
      Provider<CommunityIndexAdapter> mAdapterProvider,
      Provider<List<CommunityEntity>> mCertifiedCommunityListProvider,
      Provider<CommunityCertifiedAdapter> mCertifiedAdapterProvider) {
    // Model and view go through the constructor because the base class takes them there;
    // everything else is set afterwards.
    CommunitySelectPresenter instance =
        new CommunitySelectPresenter(modelProvider.get(), rootViewProvider.get());
    CommunitySelectPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    CommunitySelectPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    CommunitySelectPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    CommunitySelectPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    CommunitySelectPresenter_MembersInjector.injectRxPermissions(
        instance, rxPermissionsProvider.get());
    // Must receive the index-qualified list; the certified one goes to
    // injectMCertifiedCommunityList below.
    CommunitySelectPresenter_MembersInjector.injectMCommunitySearchList(
        instance, mCommunitySearchListProvider.get());
    CommunitySelectPresenter_MembersInjector.injectMCommunityIndexList(
        instance, mCommunityIndexListProvider.get());
    CommunitySelectPresenter_MembersInjector.injectMAdapter(
        instance, mAdapterProvider.get());
    CommunitySelectPresenter_MembersInjector.injectMCertifiedCommunityList(
        instance, mCertifiedCommunityListProvider.get());
    CommunitySelectPresenter_MembersInjector.injectMCertifiedAdapter(
        instance, mCertifiedAdapterProvider.get());
    return instance;
  }

  /**
   * Stores the providers only, and nothing is resolved until get is called.
   */
  public static CommunitySelectPresenter_Factory create(
      Provider<CommunitySelectContract.Model> modelProvider,
      Provider<CommunitySelectContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<List<CommunityEntity>> mCommunitySearchListProvider,
      Provider<List<CommunityListEntity.CommunityList>> mCommunityIndexListProvider,
      Provider<CommunityIndexAdapter> mAdapterProvider,
      Provider<List<CommunityEntity>> mCertifiedCommunityListProvider,
      Provider<CommunityCertifiedAdapter> mCertifiedAdapterProvider) {
    return new CommunitySelectPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        rxPermissionsProvider,
        mCommunitySearchListProvider,
        mCommunityIndexListProvider,
        mAdapterProvider,
        mCertifiedCommunityListProvider,
        mCertifiedAdapterProvider);
  }

  /**
   * Bypasses field injection, so the returned presenter needs a MembersInjector before use.
   */
  public static CommunitySelectPresenter newCommunitySelectPresenter(
      CommunitySelectContract.Model model, CommunitySelectContract.View rootView) {
    return new CommunitySelectPresenter(model, rootView);
  }
}
