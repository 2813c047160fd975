/*
 * Dagger factory that builds ARCertifictStateModel from three providers. The repository manager
 * goes to the constructor, and the Gson and Application values are then written into the fields
 * through ARCertifictStateModel_MembersInjector.
 */
package com.us150804.youlife.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ARCertifictStateModel_Factory implements Factory<ARCertifictStateModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public ARCertifictStateModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public ARCertifictStateModel get() {
        // Each call asks the providers again and returns a new model, because this factory keeps
        // no instance of its own.
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static ARCertifictStateModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // Field injection runs straight after the constructor, so both fields are set before the
        // model is handed to any caller.
        ARCertifictStateModel instance = new ARCertifictStateModel(repositoryManagerProvider.get());
        ARCertifictStateModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        ARCertifictStateModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Wraps the three providers in a factory without fetching any value yet; values are fetched
     * only when get is called.
     */
    public static ARCertifictStateModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new ARCertifictStateModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Builds a model from a repository manager alone, so mGson and mApplication stay null unless
     * injected afterwards.
     */
    public static ARCertifictStateModel newARCertifictStateModel(IRepositoryManager repositoryManager) {
        return new ARCertifictStateModel(repositoryManager);
    }
}
