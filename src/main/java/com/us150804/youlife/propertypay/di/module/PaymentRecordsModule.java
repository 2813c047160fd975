/*
 * Supplies the payment records screen's contract view and model to Dagger: the view is the object
 * passed to the constructor, and the model is a PaymentRecordsModel built by the graph.
 */
package com.us150804.youlife.propertypay.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.propertypay.mvp.contract.PaymentRecordsContract;
import com.us150804.youlife.propertypay.mvp.model.PaymentRecordsModel;

import dagger.Provides;

@dagger.Module
public class PaymentRecordsModule {
    private PaymentRecordsContract.View view;

    /**
     * 构建PaymentRecordsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PaymentRecordsModule(PaymentRecordsContract.View view) {
        this.view = view;
    }

    /**
     * Hands back the constructor's view unchanged, so a null view fails the factory's null check
     * when it is requested.
     */
    @ActivityScope
    @Provides
    PaymentRecordsContract.View providePaymentRecordsView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    PaymentRecordsContract.Model providePaymentRecordsModel(PaymentRecordsModel model) {
        return model;
    }
}
