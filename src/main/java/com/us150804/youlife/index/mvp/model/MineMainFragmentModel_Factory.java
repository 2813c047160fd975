/*
 * Makes MineMainFragmentModel instances. get() passes the three stored providers to
 * provideInstance, which constructs the model around a repository manager and then writes its Gson
 * and Application fields using MineMainFragmentModel_MembersInjector's static setters. Each get()
 * call takes new values from every provider and returns a different model object. Whether those
 * dependencies are shared is decided by the providers' scope.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineMainFragmentModel_Factory implements Factory<MineMainFragmentModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public MineMainFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public MineMainFragmentModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static MineMainFragmentModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // The object must exist before its fields can be assigned; until the next two lines
        // finish, mGson and mApplication are null.
        MineMainFragmentModel instance = new MineMainFragmentModel(repositoryManagerProvider.get());
        MineMainFragmentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        MineMainFragmentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static MineMainFragmentModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new MineMainFragmentModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Constructs the model without field injection. Gson and Application remain null unless the
     * caller sets them, though the request method does not use them.
     */
    public static MineMainFragmentModel newMineMainFragmentModel(IRepositoryManager repositoryManager) {
        return new MineMainFragmentModel(repositoryManager);
    }
}
