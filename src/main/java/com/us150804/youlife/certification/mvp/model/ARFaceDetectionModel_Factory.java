/*
 * Dagger factory for ARFaceDetectionModel. The repository manager goes to the constructor, and the
 * Gson and Application values are then injected into the fields through
 * ARFaceDetectionModel_MembersInjector.
 */
package com.us150804.youlife.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ARFaceDetectionModel_Factory implements Factory<ARFaceDetectionModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public ARFaceDetectionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public ARFaceDetectionModel get() {
        // Every call asks the providers again and returns a new model, since this factory holds no
        // instance.
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static ARFaceDetectionModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // Field injection follows the constructor directly, so the model is complete before it is
        // returned.
        ARFaceDetectionModel instance = new ARFaceDetectionModel(repositoryManagerProvider.get());
        ARFaceDetectionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        ARFaceDetectionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static ARFaceDetectionModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // Keeps the three providers without fetching from them; values are requested only in get.
        return new ARFaceDetectionModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static ARFaceDetectionModel newARFaceDetectionModel(IRepositoryManager repositoryManager) {
        // Builds a model from the repository manager alone, so mGson and mApplication remain null
        // unless injected later.
        return new ARFaceDetectionModel(repositoryManager);
    }
}
