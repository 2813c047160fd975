/*
 * Constructs PasswdResetModel for Dagger. provideInstance, which get() calls, builds the model
 * from the repository manager and then injects mGson and mApplication through the members
 * injector's static setters. create wraps three providers. newPasswdResetModel runs only the
 * constructor.
 */
package com.us150804.youlife.loginRegister.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswdResetModel_Factory implements Factory<PasswdResetModel> {
  /**
   * Each get() asks these providers anew rather than reusing a stored value.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PasswdResetModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PasswdResetModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PasswdResetModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance must exist before the setters run, since they assign into it. Without them,
    // both fields remain null.
    PasswdResetModel instance = new PasswdResetModel(repositoryManagerProvider.get());
    PasswdResetModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PasswdResetModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PasswdResetModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PasswdResetModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No field injection happens here, so mGson and mApplication stay null.
   */
  public static PasswdResetModel newPasswdResetModel(IRepositoryManager repositoryManager) {
    return new PasswdResetModel(repositoryManager);
  }
}
