/*
 * Wires the parking-space renewal screen's dependencies and injects them into
 * ParkingSpaceRenewalActivity. A ParkingSpaceRenewalModule and an AppComponent must both be given
 * to the Builder before build(). The private constructor then runs initialize, which connects
 * providers without building anything. Shared services come from the AppComponent through adapter
 * providers that ask it on each get. The model, the module's model and view bindings and the
 * presenter sit behind DoubleCheck, so each exists once per component.
 */
package com.us150804.youlife.pacarspacemanage.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.pacarspacemanage.di.module.ParkingSpaceRenewalModule;
import com.us150804.youlife.pacarspacemanage.di.module.ParkingSpaceRenewalModule_ProvideParkingSpaceRenewalModelFactory;
import com.us150804.youlife.pacarspacemanage.di.module.ParkingSpaceRenewalModule_ProvideParkingSpaceRenewalViewFactory;
import com.us150804.youlife.pacarspacemanage.mvp.contract.ParkingSpaceRenewalContract;
import com.us150804.youlife.pacarspacemanage.mvp.model.ParkingSpaceRenewalModel;
import com.us150804.youlife.pacarspacemanage.mvp.model.ParkingSpaceRenewalModel_Factory;
import com.us150804.youlife.pacarspacemanage.mvp.presenter.ParkingSpaceRenewalPresenter;
import com.us150804.youlife.pacarspacemanage.mvp.presenter.ParkingSpaceRenewalPresenter_Factory;
import com.us150804.youlife.pacarspacemanage.mvp.view.activity.ParkingSpaceRenewalActivity;
import com.us150804.youlife.pacarspacemanage.mvp.view.activity.ParkingSpaceRenewalActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerParkingSpaceRenewalComponent implements ParkingSpaceRenewalComponent {
  /**
   * All provider fields are set once in initialize. applicationProvider is handed to both the
   * model factory and the presenter factory.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ParkingSpaceRenewalModel> parkingSpaceRenewalModelProvider;

  private Provider<ParkingSpaceRenewalContract.Model> provideParkingSpaceRenewalModelProvider;

  private Provider<ParkingSpaceRenewalContract.View> provideParkingSpaceRenewalViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ParkingSpaceRenewalPresenter> parkingSpaceRenewalPresenterProvider;

  /**
   * Reachable only through Builder.build(), which has already refused a missing module or
   * AppComponent, so initialize can read both builder fields directly.
   */
  private DaggerParkingSpaceRenewalComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order is required: a provider must be assigned before any later factory takes it. The
   * AppComponent adapters for repository, Gson and application precede the model, the model
   * precedes the module's model binding, and all six inputs precede the presenter factory.
   * Reordering would pass a still-null field into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // Cached by DoubleCheck, so the first request builds the model and later requests through this
    // component reuse it.
    this.parkingSpaceRenewalModelProvider = DoubleCheck.provider(ParkingSpaceRenewalModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Fed by the cached model provider and cached itself, so after its first successful call the
    // module method is not asked again.
    this.provideParkingSpaceRenewalModelProvider = DoubleCheck.provider(ParkingSpaceRenewalModule_ProvideParkingSpaceRenewalModelFactory.create(builder.parkingSpaceRenewalModule, parkingSpaceRenewalModelProvider));
    // Takes only the module, so the view comes from the module; it is cached like the model.
    this.provideParkingSpaceRenewalViewProvider = DoubleCheck.provider(ParkingSpaceRenewalModule_ProvideParkingSpaceRenewalViewFactory.create(builder.parkingSpaceRenewalModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter factory makes a new presenter on each get; DoubleCheck reduces that to one
    // presenter per component instance.
    this.parkingSpaceRenewalPresenterProvider = DoubleCheck.provider(ParkingSpaceRenewalPresenter_Factory.create(provideParkingSpaceRenewalModelProvider, provideParkingSpaceRenewalViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(ParkingSpaceRenewalActivity instance) {
    // Each call builds a fresh members injector, but it holds the cached presenter provider, so
    // any presenter taken from it is this component's single one.
    ParkingSpaceRenewalActivity_MembersInjector.create(parkingSpaceRenewalPresenterProvider).injectMembers(instance);
  }

  /**
   * A null argument to either setter fails immediately with a NullPointerException, and a setter
   * never called is caught later in build().
   */
  public static final class Builder {
    private ParkingSpaceRenewalModule parkingSpaceRenewalModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module check runs first. If neither input was set, the exception names only the module:
     * "com.us150804.youlife.pacarspacemanage.di.module.ParkingSpaceRenewalModule must be set".
     */
    public ParkingSpaceRenewalComponent build() {
      if (parkingSpaceRenewalModule == null) {
        throw new IllegalStateException(ParkingSpaceRenewalModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerParkingSpaceRenewalComponent(this);
    }

    public Builder parkingSpaceRenewalModule(ParkingSpaceRenewalModule parkingSpaceRenewalModule) {
      this.parkingSpaceRenewalModule = Preconditions.checkNotNull(parkingSpaceRenewalModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls the AppComponent on every get without caching. A null result raises a
   * NullPointerException with the message below, and the adapters that follow work the same way.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The one Application adapter, shared by the model factory and the presenter factory.
   */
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

  /**
   * Used by the model factory together with the Gson and Application adapters.
   */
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

  /**
   * Used only by the presenter factory, together with the image loader and app manager adapters.
   */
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
