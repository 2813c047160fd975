/*
 * Produces LoginPasswdModel instances for Dagger. get() forwards to provideInstance, which
 * constructs the model from the repository manager and then sets mGson and mApplication through
 * the members injector. create builds a factory from three providers. newLoginPasswdModel skips
 * field injection.
 */
package com.us150804.youlife.loginRegister.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPasswdModel_Factory implements Factory<LoginPasswdModel> {
  /**
   * Providers are held rather than values, so each get() obtains fresh dependencies from them.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LoginPasswdModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LoginPasswdModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static LoginPasswdModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Both setters must run after construction, because they write into this new instance. Without
    // them, both fields stay null.
    LoginPasswdModel instance = new LoginPasswdModel(repositoryManagerProvider.get());
    LoginPasswdModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LoginPasswdModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LoginPasswdModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LoginPasswdModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so both injected fields are left null.
   */
  public static LoginPasswdModel newLoginPasswdModel(IRepositoryManager repositoryManager) {
    return new LoginPasswdModel(repositoryManager);
  }
}
