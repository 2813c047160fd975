/*
 * Creates MainModel objects. get() delegates to provideInstance, which builds the model from a
 * repository manager and then fills its Gson and Application fields through
 * MainModel_MembersInjector's static setters. Each get() fetches fresh values from all three
 * providers and yields a new model. Any reuse across calls depends on the providers' own scoping.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainModel_Factory implements Factory<MainModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public MainModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public MainModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static MainModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // Constructing first is required because the field setters need an existing object; until
        // the next two lines run, both fields are null.
        MainModel instance = new MainModel(repositoryManagerProvider.get());
        MainModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        MainModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static MainModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new MainModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Skips field injection entirely, so Gson and Application stay null unless the caller assigns
     * them.
     */
    public static MainModel newMainModel(IRepositoryManager repositoryManager) {
        return new MainModel(repositoryManager);
    }
}
