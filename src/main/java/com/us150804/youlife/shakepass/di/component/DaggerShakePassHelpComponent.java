/*
 * Builds the object graph for the shake-to-open help screen. A builder gathers a
 * ShakePassHelpModule and an AppComponent, and the constructor links them into providers.
 * Framework services (repository manager, Gson, Application, error handler, image loader, app
 * manager) come through adapters that call the AppComponent afresh on each get. The concrete help
 * model, the module's contract model and view, and the presenter are wrapped in DoubleCheck, so
 * each exists once per component. inject passes the presenter provider to the activity's members
 * injector.
 */
package com.us150804.youlife.shakepass.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.shakepass.di.module.ShakePassHelpModule;
import com.us150804.youlife.shakepass.di.module.ShakePassHelpModule_ProvideShakePassHelpModelFactory;
import com.us150804.youlife.shakepass.di.module.ShakePassHelpModule_ProvideShakePassHelpViewFactory;
import com.us150804.youlife.shakepass.mvp.contract.ShakePassHelpContract;
import com.us150804.youlife.shakepass.mvp.model.ShakePassHelpModel;
import com.us150804.youlife.shakepass.mvp.model.ShakePassHelpModel_Factory;
import com.us150804.youlife.shakepass.mvp.presenter.ShakePassHelpPresenter;
import com.us150804.youlife.shakepass.mvp.presenter.ShakePassHelpPresenter_Factory;
import com.us150804.youlife.shakepass.mvp.view.activity.ShakePassHelpActivity;
import com.us150804.youlife.shakepass.mvp.view.activity.ShakePassHelpActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerShakePassHelpComponent implements ShakePassHelpComponent {
  /**
   * Not cached: each get calls through to AppComponent. The gson, application, error handler,
   * image loader and app manager providers behave the same way.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized with DoubleCheck: the first get builds the help model, and every later get on this
   * component returns it.
   */
  private Provider<ShakePassHelpModel> shakePassHelpModelProvider;

  /**
   * Module-supplied contract model, built from the memoized concrete model above and memoized
   * itself.
   */
  private Provider<ShakePassHelpContract.Model> provideShakePassHelpModelProvider;

  private Provider<ShakePassHelpContract.View> provideShakePassHelpViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized, so all inject calls on one component receive the same presenter.
   */
  private Provider<ShakePassHelpPresenter> shakePassHelpPresenterProvider;

  /**
   * Reachable only through Builder.build, after both inputs have been checked.
   */
  private DaggerShakePassHelpComponent(Builder builder) {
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
    this.shakePassHelpModelProvider = DoubleCheck.provider(ShakePassHelpModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideShakePassHelpModelProvider = DoubleCheck.provider(ShakePassHelpModule_ProvideShakePassHelpModelFactory.create(builder.shakePassHelpModule, shakePassHelpModelProvider));
    this.provideShakePassHelpViewProvider = DoubleCheck.provider(ShakePassHelpModule_ProvideShakePassHelpViewFactory.create(builder.shakePassHelpModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Building is deferred: the first get resolves the module model, the view and the AppComponent
    // services, then constructs the presenter. Application is shared with the help model through
    // the same provider.
    this.shakePassHelpPresenterProvider = DoubleCheck.provider(ShakePassHelpPresenter_Factory.create(provideShakePassHelpModelProvider, provideShakePassHelpViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(ShakePassHelpActivity instance) {
    // Even though a new injector is created each time, it wraps the memoized provider, so every
    // activity injected here gets the one presenter.
    ShakePassHelpActivity_MembersInjector.create(shakePassHelpPresenterProvider).injectMembers(instance);
  }

  /**
   * Holds the two inputs until build. Setters can be called in any order, and a repeat call
   * overwrites the earlier value.
   */
  public static final class Builder {
    private ShakePassHelpModule shakePassHelpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so when both inputs are missing the message names the module.
     */
    public ShakePassHelpComponent build() {
      if (shakePassHelpModule == null) {
        throw new IllegalStateException(ShakePassHelpModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShakePassHelpComponent(this);
    }

    public Builder shakePassHelpModule(ShakePassHelpModule shakePassHelpModule) {
      // A null argument fails immediately here, so the later state check in build only triggers
      // when this setter was never called.
      this.shakePassHelpModule = Preconditions.checkNotNull(shakePassHelpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter keeps the AppComponent and forwards get to one of its methods. A null result is
   * turned into a NullPointerException carrying the message below rather than returned.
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
