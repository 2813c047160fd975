/*
 * Fills the two injectable fields of a CommunitySelectModel after it exists. injectMembers takes
 * one Gson and one Application from the providers it has held since construction and passes each
 * to a static setter that writes the field directly. The setters need no injector instance, so
 * values obtained elsewhere can be assigned through them too.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunitySelectModel_MembersInjector implements MembersInjector<CommunitySelectModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public CommunitySelectModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<CommunitySelectModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new CommunitySelectModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(CommunitySelectModel instance) {
        // Each call asks both providers again, so each model gets whatever the providers hand out
        // at that moment, not a value cached here.
        injectMGson(instance, this.mGsonProvider.get());
        injectMApplication(instance, this.mApplicationProvider.get());
    }

    public static void injectMGson(CommunitySelectModel instance, Gson mGson) {
        // The direct write works only because the field is non-private and this class sits in the
        // same package as the model.
        instance.mGson = mGson;
    }

    public static void injectMApplication(CommunitySelectModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
