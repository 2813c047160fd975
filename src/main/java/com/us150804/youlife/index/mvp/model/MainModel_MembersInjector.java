/*
 * Sets the Gson and Application fields of an already-built MainModel. injectMembers pulls one
 * value from each provider held since construction and passes it to a static setter that assigns
 * the field directly. MainModel_Factory calls these static setters without an injector instance.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainModel_MembersInjector implements MembersInjector<MainModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public MainModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<MainModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new MainModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(MainModel instance) {
        // Gson is assigned before Application. Each call asks the providers again instead of
        // reusing earlier values.
        injectMGson(instance, this.mGsonProvider.get());
        injectMApplication(instance, this.mApplicationProvider.get());
    }

    public static void injectMGson(MainModel instance, Gson mGson) {
        // Writing the field from this class works only while the field stays non-private in the
        // same package.
        instance.mGson = mGson;
    }

    public static void injectMApplication(MainModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
