/*
 * Builds CodeLoginModel for Dagger. get() takes a repository manager from its provider and
 * constructs the model. It then sets mGson and mApplication through the members injector's static
 * setters and returns the model. create wraps the three providers in a factory. newCodeLoginModel
 * runs only the constructor.
 */
package com.us150804.youlife.loginRegister.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodeLoginModel_Factory implements Factory<CodeLoginModel> {
  /**
   * The factory holds providers, not values, so each get() asks all three again.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CodeLoginModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CodeLoginModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CodeLoginModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The model must be constructed before the two injections, because they write into this
    // instance. Until they run, both fields are null.
    CodeLoginModel instance = new CodeLoginModel(repositoryManagerProvider.get());
    CodeLoginModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CodeLoginModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CodeLoginModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CodeLoginModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The result has null mGson and mApplication, because no field injection happens here.
   */
  public static CodeLoginModel newCodeLoginModel(IRepositoryManager repositoryManager) {
    return new CodeLoginModel(repositoryManager);
  }
}
