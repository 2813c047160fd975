/*
 * Wires ARFaceDetectionActivity to its presenter. A Builder must be given an ARFaceDetectionModule
 * and an AppComponent before build() calls the private constructor. initialize() wraps six
 * AppComponent accessors as Providers, feeds three of them into ARFaceDetectionModel, and lets the
 * module expose that model and a View under the contract types. The presenter is made from that
 * Model and View plus four AppComponent services, and inject() passes its provider to the
 * activity's members injector. Because the model, view and presenter providers are
 * DoubleCheck-wrapped, one component instance creates each at most once.
 */
package com.us150804.youlife.certification.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.certification.di.module.ARFaceDetectionModule;
import com.us150804.youlife.certification.di.module.ARFaceDetectionModule_ProvideARFaceDetectionModelFactory;
import com.us150804.youlife.certification.di.module.ARFaceDetectionModule_ProvideARFaceDetectionViewFactory;
import com.us150804.youlife.certification.mvp.contract.ARFaceDetectionContract;
import com.us150804.youlife.certification.mvp.model.ARFaceDetectionModel;
import com.us150804.youlife.certification.mvp.model.ARFaceDetectionModel_Factory;
import com.us150804.youlife.certification.mvp.presenter.ARFaceDetectionPresenter;
import com.us150804.youlife.certification.mvp.presenter.ARFaceDetectionPresenter_Factory;
import com.us150804.youlife.certification.mvp.view.activity.ARFaceDetectionActivity;
import com.us150804.youlife.certification.mvp.view.activity.ARFaceDetectionActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The constructor is private, so instances come only from builder().build(), and each instance
 * keeps its own cached model, view and presenter.
 */
public final class DaggerARFaceDetectionComponent implements ARFaceDetectionComponent {
  /**
   * Provider fields are assigned once in initialize() and not changed afterwards; this one feeds
   * only the model factory.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * The model factory and the presenter factory both receive this same adapter.
   */
  private Provider<Application> applicationProvider;

  private Provider<ARFaceDetectionModel> aRFaceDetectionModelProvider;

  /**
   * The module's Model binding wraps the cached concrete model, and the presenter factory depends
   * on this contract type rather than on the concrete class.
   */
  private Provider<ARFaceDetectionContract.Model> provideARFaceDetectionModelProvider;

  private Provider<ARFaceDetectionContract.View> provideARFaceDetectionViewProvider;

  /**
   * This adapter and the image loader and app manager adapters below are inputs only to the
   * presenter factory.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ARFaceDetectionPresenter> aRFaceDetectionPresenterProvider;

  /**
   * Only build() calls this, after it has rejected a missing module or AppComponent, so
   * initialize() never reads a null input.
   */
  private DaggerARFaceDetectionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory receives the current value of the provider fields it
   * depends on, so creating a factory before its inputs are assigned would hand it a null
   * provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck defers the factory until the first get() and returns that first instance on
    // every later call, so nothing is constructed while initialize() runs.
    this.aRFaceDetectionModelProvider = DoubleCheck.provider(ARFaceDetectionModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideARFaceDetectionModelProvider = DoubleCheck.provider(ARFaceDetectionModule_ProvideARFaceDetectionModelFactory.create(builder.aRFaceDetectionModule, aRFaceDetectionModelProvider));
    this.provideARFaceDetectionViewProvider = DoubleCheck.provider(ARFaceDetectionModule_ProvideARFaceDetectionViewFactory.create(builder.aRFaceDetectionModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Arguments follow the presenter factory's parameter order: contract Model, contract View,
    // RxErrorHandler, Application, ImageLoader, AppManager.
    this.aRFaceDetectionPresenterProvider = DoubleCheck.provider(ARFaceDetectionPresenter_Factory.create(provideARFaceDetectionModelProvider, provideARFaceDetectionViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Each call builds a new members injector, but every one of them draws from the same cached
   * presenter provider of this component.
   */
  @Override
  public void inject(ARFaceDetectionActivity instance) {
    ARFaceDetectionActivity_MembersInjector.create(aRFaceDetectionPresenterProvider).injectMembers(instance);
  }

  /**
   * Setters may be called in any order and more than once; the last value set is the one used.
   */
  public static final class Builder {
    private ARFaceDetectionModule aRFaceDetectionModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Example: setting only the module and calling build() throws IllegalStateException with
     * "com.jess.arms.di.component.AppComponent must be set"; if both are missing, the module is
     * reported first.
     */
    public ARFaceDetectionComponent build() {
      if (aRFaceDetectionModule == null) {
        throw new IllegalStateException(ARFaceDetectionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerARFaceDetectionComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument, so build()'s null
     * checks only catch a setter that was never called.
     */
    public Builder aRFaceDetectionModule(ARFaceDetectionModule aRFaceDetectionModule) {
      this.aRFaceDetectionModule = Preconditions.checkNotNull(aRFaceDetectionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Asks AppComponent again on every get() without caching, so whether the instance is reused
   * depends on AppComponent.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null from AppComponent fails here with a NullPointerException carrying this message.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Application adapter, read by both the model factory and the presenter factory.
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

  /**
   * Gson adapter, read only by the model factory.
   */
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

  /**
   * ImageLoader adapter, read only by the presenter factory.
   */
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
   * Repository manager adapter, the first input of the model factory.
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
   * RxErrorHandler adapter, the third input of the presenter factory.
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
