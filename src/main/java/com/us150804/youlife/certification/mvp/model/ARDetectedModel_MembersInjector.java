/*
 * Fills the Gson and Application fields of an existing ARDetectedModel from their providers, one
 * value per field.
 */
package com.us150804.youlife.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ARDetectedModel_MembersInjector implements MembersInjector<ARDetectedModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public ARDetectedModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<ARDetectedModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new ARDetectedModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(ARDetectedModel instance) {
        // Each injection asks both providers again, so repeated calls may set new values.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * The static setters are what the factory calls directly; they assign the package-visible
     * fields, so they must stay in the model's package.
     */
    public static void injectMGson(ARDetectedModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(ARDetectedModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
