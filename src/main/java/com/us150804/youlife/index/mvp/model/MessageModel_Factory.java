/*
 * Produces MessageModel objects. get() hands off to provideInstance, which constructs the model
 * with a repository manager and then writes its Gson and Application fields through
 * MessageModel_MembersInjector's static setters. Every get() pulls from all three providers again
 * and returns a separate model. Whether the dependencies are shared between calls is decided by
 * the providers' scoping, not here.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageModel_Factory implements Factory<MessageModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public MessageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public MessageModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static MessageModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // The constructor call has to come first because the setters operate on an instance; the
        // two fields are null until the next lines finish.
        MessageModel instance = new MessageModel(repositoryManagerProvider.get());
        MessageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        MessageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static MessageModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new MessageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Leaves Gson and Application unassigned. Code taking this route must inject them before
     * relying on the fields.
     */
    public static MessageModel newMessageModel(IRepositoryManager repositoryManager) {
        return new MessageModel(repositoryManager);
    }
}
