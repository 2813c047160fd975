/*
 * Dagger factory for ARDetectedModel. It passes the repository manager to the constructor, then
 * writes the Gson and Application values into the fields through ARDetectedModel_MembersInjector.
 */
package com.us150804.youlife.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ARDetectedModel_Factory implements Factory<ARDetectedModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public ARDetectedModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public ARDetectedModel get() {
        // Every call fetches fresh values from the providers and returns a new model; nothing is
        // cached here.
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static ARDetectedModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // The constructor must run before the two field injections, because they write into the
        // instance it returns.
        ARDetectedModel instance = new ARDetectedModel(repositoryManagerProvider.get());
        ARDetectedModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        ARDetectedModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static ARDetectedModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // Stores the providers only; no value is requested from them until get is called.
        return new ARDetectedModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static ARDetectedModel newARDetectedModel(IRepositoryManager repositoryManager) {
        // Builds a model with only the repository manager set, leaving mGson and mApplication null
        // unless injected afterwards.
        return new ARDetectedModel(repositoryManager);
    }
}
