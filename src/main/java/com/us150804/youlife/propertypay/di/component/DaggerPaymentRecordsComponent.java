/*
 * Dagger component that builds the payment-records screen's object graph and hands its presenter
 * to PaymentRecordsActivity. The builder needs a PaymentRecordsModule and the app-wide
 * AppComponent, and initialize wires the providers in dependency order. App-wide objects are read
 * through small delegating providers, and the model is built from the repository manager, Gson and
 * Application. The module adapts the model to the contract's Model and supplies the View, and the
 * presenter combines these with the error handler, image loader and app manager. The model, the
 * module's two bindings and the presenter are cached once per component, while app-wide objects
 * are requested from AppComponent on every get.
 */
package com.us150804.youlife.propertypay.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.propertypay.di.module.PaymentRecordsModule;
import com.us150804.youlife.propertypay.di.module.PaymentRecordsModule_ProvidePaymentRecordsModelFactory;
import com.us150804.youlife.propertypay.di.module.PaymentRecordsModule_ProvidePaymentRecordsViewFactory;
import com.us150804.youlife.propertypay.mvp.contract.PaymentRecordsContract;
import com.us150804.youlife.propertypay.mvp.model.PaymentRecordsModel;
import com.us150804.youlife.propertypay.mvp.model.PaymentRecordsModel_Factory;
import com.us150804.youlife.propertypay.mvp.presenter.PaymentRecordsPresenter;
import com.us150804.youlife.propertypay.mvp.presenter.PaymentRecordsPresenter_Factory;
import com.us150804.youlife.propertypay.mvp.view.activity.PaymentRecordsActivity;
import com.us150804.youlife.propertypay.mvp.view.activity.PaymentRecordsActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPaymentRecordsComponent implements PaymentRecordsComponent {
  /**
   * Asks AppComponent for the repository manager on each get. This class does no caching, so any
   * reuse depends on AppComponent.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized provider of the concrete model. The module's Model binding wraps it, so both resolve
   * to the same PaymentRecordsModel within one component.
   */
  private Provider<PaymentRecordsModel> paymentRecordsModelProvider;

  private Provider<PaymentRecordsContract.Model> providePaymentRecordsModelProvider;

  private Provider<PaymentRecordsContract.View> providePaymentRecordsViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached for the life of the component. Activities injected through one component share this
   * presenter, and each built component creates its own.
   */
  private Provider<PaymentRecordsPresenter> paymentRecordsPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are set.
   */
  private DaggerPaymentRecordsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck makes get build the model once and return that same instance afterwards, even
    // when callers are concurrent.
    this.paymentRecordsModelProvider = DoubleCheck.provider(PaymentRecordsModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.providePaymentRecordsModelProvider = DoubleCheck.provider(PaymentRecordsModule_ProvidePaymentRecordsModelFactory.create(builder.paymentRecordsModule, paymentRecordsModelProvider));
    // The View has no other source here: it comes from the module instance given to the builder,
    // and DoubleCheck keeps the first value returned.
    this.providePaymentRecordsViewProvider = DoubleCheck.provider(PaymentRecordsModule_ProvidePaymentRecordsViewFactory.create(builder.paymentRecordsModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.paymentRecordsPresenterProvider = DoubleCheck.provider(PaymentRecordsPresenter_Factory.create(providePaymentRecordsModelProvider, providePaymentRecordsViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(PaymentRecordsActivity instance) {
    // A new members injector is made on each call, but it wraps the same cached provider. The
    // activity therefore receives the presenter this component already holds, created on first
    // use.
    PaymentRecordsActivity_MembersInjector.create(paymentRecordsPresenterProvider).injectMembers(instance);
  }

  public static final class Builder {
    private PaymentRecordsModule paymentRecordsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both inputs are required. A missing one fails here with an IllegalStateException naming its
     * class, before any provider is wired.
     */
    public PaymentRecordsComponent build() {
      if (paymentRecordsModule == null) {
        throw new IllegalStateException(PaymentRecordsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaymentRecordsComponent(this);
    }

    public Builder paymentRecordsModule(PaymentRecordsModule paymentRecordsModule) {
      // A null argument throws NullPointerException at once instead of failing later in build or
      // on the first get.
      this.paymentRecordsModule = Preconditions.checkNotNull(paymentRecordsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Exposes AppComponent's appManager() as a Provider. The other five nested classes do the same
   * for their own AppComponent method.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Checked on every call: if AppComponent returns null, get throws NullPointerException with
      // this message instead of passing null into a factory.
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
