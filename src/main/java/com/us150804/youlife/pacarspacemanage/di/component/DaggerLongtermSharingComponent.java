/*
 * Assembles the long-term sharing screen's dependency graph and injects it into
 * LongtermSharingActivity. Callers set a LongtermSharingModule and an AppComponent on the Builder.
 * build() checks both, and the private constructor passes the builder to initialize, which only
 * wires providers together and creates nothing yet. App-wide services are read from the
 * AppComponent through small adapter providers. The model, the module's model and view bindings
 * and the presenter are wrapped in DoubleCheck, so each is made once per component.
 */
package com.us150804.youlife.pacarspacemanage.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.pacarspacemanage.di.module.LongtermSharingModule;
import com.us150804.youlife.pacarspacemanage.di.module.LongtermSharingModule_ProvideLongtermSharingModelFactory;
import com.us150804.youlife.pacarspacemanage.di.module.LongtermSharingModule_ProvideLongtermSharingViewFactory;
import com.us150804.youlife.pacarspacemanage.mvp.contract.LongtermSharingContract;
import com.us150804.youlife.pacarspacemanage.mvp.model.LongtermSharingModel;
import com.us150804.youlife.pacarspacemanage.mvp.model.LongtermSharingModel_Factory;
import com.us150804.youlife.pacarspacemanage.mvp.presenter.LongtermSharingPresenter;
import com.us150804.youlife.pacarspacemanage.mvp.presenter.LongtermSharingPresenter_Factory;
import com.us150804.youlife.pacarspacemanage.mvp.view.activity.LongtermSharingActivity;
import com.us150804.youlife.pacarspacemanage.mvp.view.activity.LongtermSharingActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerLongtermSharingComponent implements LongtermSharingComponent {
  /**
   * Each provider field is assigned once in initialize. applicationProvider goes to both the model
   * factory and the presenter factory, so the two draw the Application from the same source.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<LongtermSharingModel> longtermSharingModelProvider;

  private Provider<LongtermSharingContract.Model> provideLongtermSharingModelProvider;

  private Provider<LongtermSharingContract.View> provideLongtermSharingViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<LongtermSharingPresenter> longtermSharingPresenterProvider;

  /**
   * Private so that only Builder.build() reaches it, after both builder fields were found
   * non-null; initialize relies on that.
   */
  private DaggerLongtermSharingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters because each provider must be assigned before a later factory receives
   * it. The repository, Gson and application adapters come before the model, the model before the
   * module's model binding, and all six presenter inputs before the presenter. Moving a line below
   * its user would hand that factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck keeps the first value it produces, so the model is built on first demand and
    // reused by every later request through this component.
    this.longtermSharingModelProvider = DoubleCheck.provider(LongtermSharingModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's model binding is fed by that cached model provider and is cached itself, so the
    // module method's result is reused after its first successful call.
    this.provideLongtermSharingModelProvider = DoubleCheck.provider(LongtermSharingModule_ProvideLongtermSharingModelFactory.create(builder.longtermSharingModule, longtermSharingModelProvider));
    this.provideLongtermSharingViewProvider = DoubleCheck.provider(LongtermSharingModule_ProvideLongtermSharingViewFactory.create(builder.longtermSharingModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // DoubleCheck turns the factory's new presenter per get into one presenter per component
    // instance.
    this.longtermSharingPresenterProvider = DoubleCheck.provider(LongtermSharingPresenter_Factory.create(provideLongtermSharingModelProvider, provideLongtermSharingViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(LongtermSharingActivity instance) {
    // A new members injector is created on each call, but it receives the cached presenter
    // provider, so any presenter it takes from there is this component's single instance.
    LongtermSharingActivity_MembersInjector.create(longtermSharingPresenterProvider).injectMembers(instance);
  }

  /**
   * The setters reject null at once with a NullPointerException; build() catches the other case,
   * where a setter was never called.
   */
  public static final class Builder {
    private LongtermSharingModule longtermSharingModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so if neither input was set the message names only it:
     * "com.us150804.youlife.pacarspacemanage.di.module.LongtermSharingModule must be set".
     */
    public LongtermSharingComponent build() {
      if (longtermSharingModule == null) {
        throw new IllegalStateException(LongtermSharingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLongtermSharingComponent(this);
    }

    public Builder longtermSharingModule(LongtermSharingModule longtermSharingModule) {
      this.longtermSharingModule = Preconditions.checkNotNull(longtermSharingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Asks the AppComponent again on every get instead of caching the value. A null answer fails
   * with a NullPointerException carrying the message below, and the other adapters follow the same
   * pattern.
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
   * Application adapter; the one instance is shared by the model and presenter factories.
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
   * Feeds the model factory together with the Gson and Application adapters.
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
   * Feeds only the presenter factory, alongside the image loader and app manager adapters.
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
