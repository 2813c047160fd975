/*
 * Creates PropertyPayDetailModel instances from three providers. The repository manager feeds the
 * constructor, and Gson and Application are then written into fields through the members
 * injector's static setters. get routes through the static provideInstance, create only wraps the
 * providers, and newPropertyPayDetailModel skips field injection.
 */
package com.us150804.youlife.propertypay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertyPayDetailModel_Factory implements Factory<PropertyPayDetailModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public PropertyPayDetailModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public PropertyPayDetailModel get() {
        // Every call builds a new model; no instance is cached here.
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static PropertyPayDetailModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        // The object must exist before its fields can be set, so construction precedes injection;
        // each provider is queried once per model.
        PropertyPayDetailModel instance =
                new PropertyPayDetailModel(repositoryManagerProvider.get());
        // These setters assign the package-private fields directly, matching what injectMembers
        // does.
        PropertyPayDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        PropertyPayDetailModel_MembersInjector.injectMApplication(
                instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Stores the providers only; construction waits until get is called.
     */
    public static PropertyPayDetailModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new PropertyPayDetailModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Returns a model whose mGson and mApplication remain null until something injects them.
     */
    public static PropertyPayDetailModel newPropertyPayDetailModel(
            IRepositoryManager repositoryManager) {
        return new PropertyPayDetailModel(repositoryManager);
    }
}
