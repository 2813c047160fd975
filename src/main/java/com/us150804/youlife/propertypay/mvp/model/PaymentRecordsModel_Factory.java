/*
 * Builds PaymentRecordsModel instances from three providers. The repository manager goes to the
 * constructor, and Gson and Application are set right after construction through the members
 * injector's static setters. get delegates to the static provideInstance, and create simply wraps
 * the three providers. newPaymentRecordsModel builds a model without field injection.
 */
package com.us150804.youlife.propertypay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentRecordsModel_Factory implements Factory<PaymentRecordsModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public PaymentRecordsModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public PaymentRecordsModel get() {
        // Each call constructs a fresh model; this factory keeps no cached instance.
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static PaymentRecordsModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        // Field injection can only happen once the instance exists, so construction comes first;
        // each provider's get is called exactly once per model.
        PaymentRecordsModel instance =
                new PaymentRecordsModel(repositoryManagerProvider.get());
        // These static setters write the package-private fields directly, the same way
        // injectMembers does.
        PaymentRecordsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        PaymentRecordsModel_MembersInjector.injectMApplication(
                instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Only stores the providers; nothing is built until get is called.
     */
    public static PaymentRecordsModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new PaymentRecordsModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Leaves mGson and mApplication null; callers needing them must inject them separately.
     */
    public static PaymentRecordsModel newPaymentRecordsModel(IRepositoryManager repositoryManager) {
        return new PaymentRecordsModel(repositoryManager);
    }
}
