/*
 * Fills a CustomerServiceActivity's dependencies from three providers that are given at
 * construction. injectMembers sets the presenter first, through the base activity's injector, and
 * then sets the layout manager and the adapter. Each value is taken from its provider's get at the
 * moment of injection. The two static inject methods write the activity's package-visible fields
 * directly, and they can also be called on their own.
 */
package com.us150804.youlife.home.mvp.view.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.home.mvp.presenter.CustomerServicePresenter;
import com.us150804.youlife.home.mvp.view.adapter.CustomerServiceAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerServiceActivity_MembersInjector implements MembersInjector<CustomerServiceActivity> {
  /**
   * Source of the presenter that is stored in the base activity's presenter field.
   */
  private final Provider<CustomerServicePresenter> mPresenterProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<CustomerServiceAdapter> customerServiceAdapterProvider;

  public CustomerServiceActivity_MembersInjector(
      Provider<CustomerServicePresenter> mPresenterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<CustomerServiceAdapter> customerServiceAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.customerServiceAdapterProvider = customerServiceAdapterProvider;
  }

  /**
   * Same as calling the constructor; the three providers are kept for later injectMembers calls.
   */
  public static MembersInjector<CustomerServiceActivity> create(
      Provider<CustomerServicePresenter> mPresenterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<CustomerServiceAdapter> customerServiceAdapterProvider) {
    return new CustomerServiceActivity_MembersInjector(
        mPresenterProvider, layoutManagerProvider, customerServiceAdapterProvider);
  }

  /**
   * Calls get on each provider once per call, so whether instances are shared or new depends on
   * the providers.
   */
  @Override
  public void injectMembers(CustomerServiceActivity instance) {
    BaseActivity_MembersInjector.<CustomerServicePresenter>injectMPresenter(
        instance, mPresenterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectCustomerServiceAdapter(instance, customerServiceAdapterProvider.get());
  }

  /**
   * Works without reflection because the field is package-private and this class shares its
   * package.
   */
  public static void injectLayoutManager(
      CustomerServiceActivity instance, LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectCustomerServiceAdapter(
      CustomerServiceActivity instance, CustomerServiceAdapter customerServiceAdapter) {
    instance.customerServiceAdapter = customerServiceAdapter;
  }
}
