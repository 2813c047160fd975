/*
 * Dagger factory that creates a SetNoticeModel per get() call. The constructor receives the
 * repository manager, and SetNoticeModel_MembersInjector's static setters then assign the Gson and
 * Application fields.
 */
package com.us150804.youlife.set.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetNoticeModel_Factory implements Factory<SetNoticeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SetNoticeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * No instance is kept between calls; each call goes through provideInstance and asks all three
   * providers for a value.
   */
  @Override
  public SetNoticeModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SetNoticeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The object exists before its fields are set, so code in the SetNoticeModel constructor
    // cannot rely on mGson or mApplication.
    SetNoticeModel instance = new SetNoticeModel(repositoryManagerProvider.get());
    SetNoticeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SetNoticeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SetNoticeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SetNoticeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely, leaving mGson and mApplication null until they are assigned
   * some other way.
   */
  public static SetNoticeModel newSetNoticeModel(IRepositoryManager repositoryManager) {
    return new SetNoticeModel(repositoryManager);
  }
}
