/*
 * Wires the city-selection screen's object graph. The Builder collects a module and an
 * AppComponent, initialize turns them into a chain of providers, and inject hands the resulting
 * presenter to a SelectCityActivity. App-wide services such as the repository manager, Gson and
 * the Application are fetched through small adapters that query the AppComponent on each request.
 * Model, view and presenter providers are memoized, so one component yields at most one of each.
 * build must succeed before inject can be used.
 */
package com.us150804.youlife.watercard.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.watercard.di.module.SelectCityModule;
import com.us150804.youlife.watercard.di.module.SelectCityModule_ProvideSelectCityModelFactory;
import com.us150804.youlife.watercard.di.module.SelectCityModule_ProvideSelectCityViewFactory;
import com.us150804.youlife.watercard.mvp.contract.SelectCityContract;
import com.us150804.youlife.watercard.mvp.model.SelectCityModel;
import com.us150804.youlife.watercard.mvp.model.SelectCityModel_Factory;
import com.us150804.youlife.watercard.mvp.presenter.SelectCityPresenter;
import com.us150804.youlife.watercard.mvp.presenter.SelectCityPresenter_Factory;
import com.us150804.youlife.watercard.mvp.view.activity.SelectCityActivity;
import com.us150804.youlife.watercard.mvp.view.activity.SelectCityActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSelectCityComponent implements SelectCityComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized concrete model built from the repository manager, Gson and Application providers; the
   * contract-typed provider below draws from it.
   */
  private Provider<SelectCityModel> selectCityModelProvider;

  private Provider<SelectCityContract.Model> provideSelectCityModelProvider;

  private Provider<SelectCityContract.View> provideSelectCityViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * The only provider inject reads from.
   */
  private Provider<SelectCityPresenter> selectCityPresenterProvider;

  /**
   * Private, so instances come only through Builder.build, which has already rejected missing
   * inputs before initialize runs.
   */
  private DaggerSelectCityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: each factory captures the provider fields passed to it when it is created, so
    // a field must be assigned before any line that passes it on. Moving the presenter line above
    // the model lines would hand it null providers.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck caches the first object it obtains and returns it on every later get, so the
    // model is created at most once per component, and only when first needed.
    this.selectCityModelProvider = DoubleCheck.provider(SelectCityModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideSelectCityModelProvider = DoubleCheck.provider(SelectCityModule_ProvideSelectCityModelFactory.create(builder.selectCityModule, selectCityModelProvider));
    this.provideSelectCityViewProvider = DoubleCheck.provider(SelectCityModule_ProvideSelectCityViewFactory.create(builder.selectCityModule));
    // These adapters are not wrapped in DoubleCheck, so every get asks the AppComponent again;
    // whether those objects are shared is up to the AppComponent.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Nothing is constructed here, only wired; the first inject call is what causes the model,
    // view and presenter to be created.
    this.selectCityPresenterProvider = DoubleCheck.provider(SelectCityPresenter_Factory.create(provideSelectCityModelProvider, provideSelectCityViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(SelectCityActivity instance) {
    // A new members injector is made on each call, but it reads the same memoized presenter
    // provider, so two activities injected by one component receive the same presenter.
    SelectCityActivity_MembersInjector.create(selectCityPresenterProvider).injectMembers(instance);
  }

  public static final class Builder {
    private SelectCityModule selectCityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Example: builder().appComponent(app).build() without a module throws IllegalStateException
     * naming SelectCityModule. The module check runs first, so with neither input set only the
     * module is reported.
     */
    public SelectCityComponent build() {
      if (selectCityModule == null) {
        throw new IllegalStateException(SelectCityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectCityComponent(this);
    }

    /**
     * A null argument throws NullPointerException here rather than at build; calling a setter
     * twice keeps the last value.
     */
    public Builder selectCityModule(SelectCityModule selectCityModule) {
      this.selectCityModule = Preconditions.checkNotNull(selectCityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent accessor to the Provider interface; the five classes below repeat this
   * shape for the other shared services.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null from the AppComponent fails at once with this message instead of reaching a
      // constructor as null.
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
