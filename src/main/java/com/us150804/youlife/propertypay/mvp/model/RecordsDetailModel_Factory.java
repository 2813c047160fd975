/*
 * Builds RecordsDetailModel instances from three providers. The repository manager goes to the
 * constructor, and Gson and Application are set into fields right after through
 * RecordsDetailModel_MembersInjector's static setters. get delegates to the static
 * provideInstance, create only wraps the providers, and newRecordsDetailModel returns a model
 * without field injection.
 */
package com.us150804.youlife.propertypay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordsDetailModel_Factory implements Factory<RecordsDetailModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public RecordsDetailModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public RecordsDetailModel get() {
        // Each call constructs a new model; this factory holds no cached instance.
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static RecordsDetailModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        // The instance must exist before its fields can be written, so construction comes first;
        // each provider's get runs once per model.
        RecordsDetailModel instance =
                new RecordsDetailModel(repositoryManagerProvider.get());
        // These static setters assign the package-private fields directly, the same way member
        // injection does.
        RecordsDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        RecordsDetailModel_MembersInjector.injectMApplication(
                instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Merely stores the three providers; building is deferred until get.
     */
    public static RecordsDetailModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new RecordsDetailModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * mGson and mApplication stay null on the returned model unless they are injected afterwards.
     */
    public static RecordsDetailModel newRecordsDetailModel(IRepositoryManager repositoryManager) {
        return new RecordsDetailModel(repositoryManager);
    }
}
