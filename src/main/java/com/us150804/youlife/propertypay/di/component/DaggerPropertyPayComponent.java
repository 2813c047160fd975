/*
 * Dagger component that assembles the property-payment screen's graph and injects its presenter
 * into PropertyPayActivity. A Builder collects a PropertyPayModule and the shared AppComponent,
 * and build refuses to proceed without either one. initialize then chains the providers: app-wide
 * services are passed through from AppComponent, PropertyPayModel is built from the repository
 * manager, Gson and Application, and the module turns it into the contract's Model and supplies
 * the View. The presenter is built from those plus the error handler, image loader and app
 * manager. Model, module bindings and presenter are memoized per component instance.
 */
package com.us150804.youlife.propertypay.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.propertypay.di.module.PropertyPayModule;
import com.us150804.youlife.propertypay.di.module.PropertyPayModule_ProvidePropertyPayModelFactory;
import com.us150804.youlife.propertypay.di.module.PropertyPayModule_ProvidePropertyPayViewFactory;
import com.us150804.youlife.propertypay.mvp.contract.PropertyPayContract;
import com.us150804.youlife.propertypay.mvp.model.PropertyPayModel;
import com.us150804.youlife.propertypay.mvp.model.PropertyPayModel_Factory;
import com.us150804.youlife.propertypay.mvp.presenter.PropertyPayPresenter;
import com.us150804.youlife.propertypay.mvp.presenter.PropertyPayPresenter_Factory;
import com.us150804.youlife.propertypay.mvp.view.activity.PropertyPayActivity;
import com.us150804.youlife.propertypay.mvp.view.activity.PropertyPayActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPropertyPayComponent implements PropertyPayComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Delegates straight to AppComponent.gson() on each get, so whether the model sees a shared Gson
   * is decided by AppComponent, not here.
   */
  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Single cached PropertyPayModel for this component. It is reachable only through the module's
   * Model binding below, which wraps it.
   */
  private Provider<PropertyPayModel> propertyPayModelProvider;

  private Provider<PropertyPayContract.Model> providePropertyPayModelProvider;

  private Provider<PropertyPayContract.View> providePropertyPayViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Created lazily on the first get and reused afterwards. A second inject through the same
   * component receives the same presenter.
   */
  private Provider<PropertyPayPresenter> propertyPayPresenterProvider;

  private DaggerPropertyPayComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder, and each build from it yields an independent graph
   * with its own cached model and presenter.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The order is fixed by dependencies: the three AppComponent bridges first, then model, module
    // bindings, the remaining bridges, and finally the presenter that takes six of them.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.propertyPayModelProvider = DoubleCheck.provider(PropertyPayModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Takes the module instance and the cached concrete model provider, so the contract's Model is
    // whatever the module returns for that model, held once via DoubleCheck.
    this.providePropertyPayModelProvider = DoubleCheck.provider(PropertyPayModule_ProvidePropertyPayModelFactory.create(builder.propertyPayModule, propertyPayModelProvider));
    this.providePropertyPayViewProvider = DoubleCheck.provider(PropertyPayModule_ProvidePropertyPayViewFactory.create(builder.propertyPayModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.propertyPayPresenterProvider = DoubleCheck.provider(PropertyPayPresenter_Factory.create(providePropertyPayModelProvider, providePropertyPayViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(PropertyPayActivity instance) {
    // Builds a members injector around the shared presenter provider and applies it to the
    // activity; calling it before the first get is what triggers the presenter's construction.
    PropertyPayActivity_MembersInjector.create(propertyPayPresenterProvider).injectMembers(instance);
  }

  public static final class Builder {
    private PropertyPayModule propertyPayModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Validates the module before AppComponent, so when neither was set the exception names
     * PropertyPayModule.
     */
    public PropertyPayComponent build() {
      if (propertyPayModule == null) {
        throw new IllegalStateException(PropertyPayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPropertyPayComponent(this);
    }

    public Builder propertyPayModule(PropertyPayModule propertyPayModule) {
      // Rejects null immediately with NullPointerException; calling the setter again simply
      // replaces the stored module.
      this.propertyPayModule = Preconditions.checkNotNull(propertyPayModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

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

  /**
   * Thin bridge from the component method to a Provider, holding the AppComponent reference it was
   * built with.
   */
  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // A null Gson from AppComponent fails here with NullPointerException carrying this message,
      // at the time a provider first needs it.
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
