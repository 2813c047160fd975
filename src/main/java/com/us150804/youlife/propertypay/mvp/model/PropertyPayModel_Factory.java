/*
 * Produces PropertyPayModel instances from three providers. The repository manager is passed to
 * the constructor, and Gson and Application are written into fields right after, through the
 * members injector's static setters. get delegates to provideInstance, create wraps the providers,
 * and newPropertyPayModel constructs without field injection.
 */
package com.us150804.youlife.propertypay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertyPayModel_Factory implements Factory<PropertyPayModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public PropertyPayModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public PropertyPayModel get() {
        // A new model is built on each call; the factory caches nothing.
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static PropertyPayModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        // Fields can only be set on an existing object, so the constructor runs first; each
        // provider's get is invoked once per model.
        PropertyPayModel instance =
                new PropertyPayModel(repositoryManagerProvider.get());
        // The static setters write the package-private fields, just as injectMembers would.
        PropertyPayModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        PropertyPayModel_MembersInjector.injectMApplication(
                instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Only captures the providers; no model is built until get.
     */
    public static PropertyPayModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new PropertyPayModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * The returned model has null mGson and mApplication until they are injected separately.
     */
    public static PropertyPayModel newPropertyPayModel(IRepositoryManager repositoryManager) {
        return new PropertyPayModel(repositoryManager);
    }
}
