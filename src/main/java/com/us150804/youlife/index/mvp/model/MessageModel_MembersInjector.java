/*
 * Fills in a MessageModel's Gson and Application after construction. injectMembers reads each
 * stored provider once and passes the value to a static setter that assigns the field directly.
 * MessageModel_Factory reuses these static setters without building an injector.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageModel_MembersInjector implements MembersInjector<MessageModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public MessageModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<MessageModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new MessageModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(MessageModel instance) {
        // Gson is set before Application. A provider that throws leaves the model with only the
        // fields written before it.
        injectMGson(instance, this.mGsonProvider.get());
        injectMApplication(instance, this.mApplicationProvider.get());
    }

    public static void injectMGson(MessageModel instance, Gson mGson) {
        // Works only because the field is visible to this class in the same package.
        instance.mGson = mGson;
    }

    public static void injectMApplication(MessageModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
