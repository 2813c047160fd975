/*
 * Builds IndexModel instances. get() forwards to provideInstance, which constructs the model
 * around a repository manager and then sets its Gson and Application fields through the static
 * setters of IndexModel_MembersInjector. Every get() asks all three providers again and returns a
 * new model. Any sharing between calls comes from how those providers are scoped, not from this
 * class.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexModel_Factory implements Factory<IndexModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public IndexModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public IndexModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static IndexModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // The instance must exist before the field writes below; between construction and these
        // two lines its Gson and Application are null.
        IndexModel instance = new IndexModel(repositoryManagerProvider.get());
        IndexModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        IndexModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static IndexModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new IndexModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Returns a model whose Gson and Application are unset. A caller using this path must inject
     * them itself before anything reads those fields.
     */
    public static IndexModel newIndexModel(IRepositoryManager repositoryManager) {
        return new IndexModel(repositoryManager);
    }
}
