/*
 * Injects Gson and Application into a MineMainFragmentModel that already exists. injectMembers
 * fetches one value from each provider held since construction and routes it through a static
 * setter that writes the field directly. MineMainFragmentModel_Factory calls the same static
 * setters with values it fetched itself.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineMainFragmentModel_MembersInjector implements MembersInjector<MineMainFragmentModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public MineMainFragmentModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<MineMainFragmentModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new MineMainFragmentModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(MineMainFragmentModel instance) {
        // The Gson field is written before the Application field. The providers are asked again on
        // every call rather than once per injector.
        injectMGson(instance, this.mGsonProvider.get());
        injectMApplication(instance, this.mApplicationProvider.get());
    }

    public static void injectMGson(MineMainFragmentModel instance, Gson mGson) {
        // This assignment from outside the model works only while the field is non-private in the
        // same package.
        instance.mGson = mGson;
    }

    public static void injectMApplication(MineMainFragmentModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
