/*
 * Sets PaymentRecordsModel's package-private Gson and Application fields. It does so either from
 * the stored providers through injectMembers, or directly through the static setters that the
 * model's factory also calls. Sharing the model's package is what lets it write those fields.
 */
package com.us150804.youlife.propertypay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentRecordsModel_MembersInjector
        implements MembersInjector<PaymentRecordsModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    /**
     * Holds providers rather than values, so each injection can obtain current instances.
     */
    public PaymentRecordsModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<PaymentRecordsModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new PaymentRecordsModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(PaymentRecordsModel instance) {
        // Asks each provider again on every call, so re-injecting an instance replaces both
        // fields.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * A plain field write with no null check; passing null leaves the field null.
     */
    public static void injectMGson(PaymentRecordsModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(PaymentRecordsModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
