/*
 * Supplies the customer-service screen's view, model, layout manager and adapter to an
 * activity-scoped graph. The view given to the constructor is returned unchanged, and the model is
 * whichever CustomerServiceModel the graph builds. The LinearLayoutManager takes its context from
 * view.getActivity() at the moment it is provided. The adapter is made with its no-argument
 * constructor.
 */
package com.us150804.youlife.home.di.module;

import android.support.v7.widget.LinearLayoutManager;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.home.mvp.contract.CustomerServiceContract;
import com.us150804.youlife.home.mvp.model.CustomerServiceModel;
import com.us150804.youlife.home.mvp.view.adapter.CustomerServiceAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class CustomerServiceModule {
    private CustomerServiceContract.View view;

    public CustomerServiceModule(CustomerServiceContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CustomerServiceContract.View provideCustomerServiceView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CustomerServiceContract.Model provideCustomerServiceModel(CustomerServiceModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    LinearLayoutManager provideLayoutManager() {
        return new LinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    CustomerServiceAdapter provideCustomerServiceAdapter() {
        return new CustomerServiceAdapter();
    }
}
