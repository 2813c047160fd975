/*
 * Wires the customer-service screen by turning CustomerServiceModule and the app-wide AppComponent
 * into providers and injecting their results into CustomerServiceActivity. The Builder collects
 * both inputs and refuses to build without either. initialize chains the providers: the model
 * comes from app-level services, and the presenter from the model, the view and further app
 * services. The layout manager and adapter come straight from the module. inject hands the
 * presenter, layout manager and adapter providers to the activity's members injector.
 */
package com.us150804.youlife.home.di.component;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.home.di.module.CustomerServiceModule;
import com.us150804.youlife.home.di.module.CustomerServiceModule_ProvideCustomerServiceAdapterFactory;
import com.us150804.youlife.home.di.module.CustomerServiceModule_ProvideCustomerServiceModelFactory;
import com.us150804.youlife.home.di.module.CustomerServiceModule_ProvideCustomerServiceViewFactory;
import com.us150804.youlife.home.di.module.CustomerServiceModule_ProvideLayoutManagerFactory;
import com.us150804.youlife.home.mvp.contract.CustomerServiceContract;
import com.us150804.youlife.home.mvp.model.CustomerServiceModel;
import com.us150804.youlife.home.mvp.model.CustomerServiceModel_Factory;
import com.us150804.youlife.home.mvp.presenter.CustomerServicePresenter;
import com.us150804.youlife.home.mvp.presenter.CustomerServicePresenter_Factory;
import com.us150804.youlife.home.mvp.view.activity.CustomerServiceActivity;
import com.us150804.youlife.home.mvp.view.activity.CustomerServiceActivity_MembersInjector;
import com.us150804.youlife.home.mvp.view.adapter.CustomerServiceAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCustomerServiceComponent implements CustomerServiceComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<CustomerServiceModel> customerServiceModelProvider;

  private Provider<CustomerServiceContract.Model> provideCustomerServiceModelProvider;

  private Provider<CustomerServiceContract.View> provideCustomerServiceViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<CustomerServicePresenter> customerServicePresenterProvider;

  private Provider<LinearLayoutManager> provideLayoutManagerProvider;

  private Provider<CustomerServiceAdapter> provideCustomerServiceAdapterProvider;

  private DaggerCustomerServiceComponent(Builder builder) {
    // Every provider field is assigned here before the instance is returned, so inject never meets
    // an unset provider.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // AppComponent-backed providers are not cached by this component: each get asks appComponent
    // again, so whether the same object comes back depends on AppComponent.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck.provider memoizes the first result, so within one component instance the model,
    // presenter, view, layout manager and adapter are each created at most once; an activity using
    // a fresh component gets fresh ones.
    this.customerServiceModelProvider = DoubleCheck.provider(CustomerServiceModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Must come after customerServiceModelProvider, which it takes as input; the module's method
    // receives the concrete model and supplies it as the contract's Model type.
    this.provideCustomerServiceModelProvider = DoubleCheck.provider(CustomerServiceModule_ProvideCustomerServiceModelFactory.create(builder.customerServiceModule, customerServiceModelProvider));
    this.provideCustomerServiceViewProvider = DoubleCheck.provider(CustomerServiceModule_ProvideCustomerServiceViewFactory.create(builder.customerServiceModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter takes the model and view providers plus four app-level providers, so all six
    // must already be assigned at this point.
    this.customerServicePresenterProvider = DoubleCheck.provider(CustomerServicePresenter_Factory.create(provideCustomerServiceModelProvider, provideCustomerServiceViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // The layout manager and adapter factories take only the module, so they depend on nothing
    // else built here.
    this.provideLayoutManagerProvider = DoubleCheck.provider(CustomerServiceModule_ProvideLayoutManagerFactory.create(builder.customerServiceModule));
    this.provideCustomerServiceAdapterProvider = DoubleCheck.provider(CustomerServiceModule_ProvideCustomerServiceAdapterFactory.create(builder.customerServiceModule));
  }

  @Override
  public void inject(CustomerServiceActivity instance) {
    // A new members injector is made per call, but the providers are memoized, so injecting twice
    // with one component puts the same presenter, layout manager and adapter into the activity.
    CustomerServiceActivity_MembersInjector.create(customerServicePresenterProvider, provideLayoutManagerProvider, provideCustomerServiceAdapterProvider).injectMembers(instance);
  }

  public static final class Builder {
    private CustomerServiceModule customerServiceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both inputs are required: build checks the module first, then AppComponent, and throws
     * IllegalStateException naming the missing one.
     */
    public CustomerServiceComponent build() {
      if (customerServiceModule == null) {
        throw new IllegalStateException(CustomerServiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomerServiceComponent(this);
    }

    public Builder customerServiceModule(CustomerServiceModule customerServiceModule) {
      // checkNotNull rejects null at once with a NullPointerException, so a null argument fails
      // here rather than in build.
      this.customerServiceModule = Preconditions.checkNotNull(customerServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent method to the Provider interface; the five classes after it follow the
   * same pattern for the other app-level services.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null from AppComponent becomes a NullPointerException with this message at the moment
      // the dependency is requested, not when the component is built.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
