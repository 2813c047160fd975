/*
 * Assigns an IndexModel's Gson and Application fields after the model is built. injectMembers
 * reads one value from each stored provider and hands it to a static setter that writes the field
 * directly. IndexModel_Factory uses these same static setters without creating an injector.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexModel_MembersInjector implements MembersInjector<IndexModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public IndexModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<IndexModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new IndexModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(IndexModel instance) {
        // Gson is resolved and written before Application. If a provider throws, the model is left
        // half-filled.
        injectMGson(instance, this.mGsonProvider.get());
        injectMApplication(instance, this.mApplicationProvider.get());
    }

    public static void injectMGson(IndexModel instance, Gson mGson) {
        // The direct write relies on the field being non-private and in this package.
        instance.mGson = mGson;
    }

    public static void injectMApplication(IndexModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
