/*
 * Declares the activity-scoped Dagger component for the payment records screen, combining
 * PaymentRecordsModule bindings with those exposed by AppComponent.
 */
package com.us150804.youlife.propertypay.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.propertypay.di.module.PaymentRecordsModule;
import com.us150804.youlife.propertypay.mvp.view.activity.PaymentRecordsActivity;

import dagger.Component;

@ActivityScope
@Component(modules = PaymentRecordsModule.class, dependencies = AppComponent.class)
public interface PaymentRecordsComponent {
    /**
     * Populates the activity's injected members from this graph.
     */
    void inject(PaymentRecordsActivity activity);
}
