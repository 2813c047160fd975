/*
 * Provides TakeWaterOrderDetailActivity with its presenter by building a small provider graph. A
 * Builder gathers a TakeWaterOrderDetailModule and the app-level AppComponent, build() throws
 * unless both were given, and initialize links all providers once. The model, its contract-typed
 * form, the view and the presenter are each held by DoubleCheck, so each is made once per
 * component. The repository manager, Gson, Application, error handler, image loader and app
 * manager are fetched from AppComponent afresh on every request. Objects move from AppComponent
 * into the model, from the model and view into the presenter, and from the presenter into the
 * activity via inject.
 */
package com.us150804.youlife.ordermanager.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.ordermanager.di.module.TakeWaterOrderDetailModule;
import com.us150804.youlife.ordermanager.di.module.TakeWaterOrderDetailModule_ProvideTakeWaterOrderDetailModelFactory;
import com.us150804.youlife.ordermanager.di.module.TakeWaterOrderDetailModule_ProvideTakeWaterOrderDetailViewFactory;
import com.us150804.youlife.ordermanager.mvp.contract.TakeWaterOrderDetailContract;
import com.us150804.youlife.ordermanager.mvp.model.TakeWaterOrderDetailModel;
import com.us150804.youlife.ordermanager.mvp.model.TakeWaterOrderDetailModel_Factory;
import com.us150804.youlife.ordermanager.mvp.presenter.TakeWaterOrderDetailPresenter;
import com.us150804.youlife.ordermanager.mvp.presenter.TakeWaterOrderDetailPresenter_Factory;
import com.us150804.youlife.ordermanager.mvp.view.activity.TakeWaterOrderDetailActivity;
import com.us150804.youlife.ordermanager.mvp.view.activity.TakeWaterOrderDetailActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * A component serves one graph; injecting two detail activities with the same component would give
 * them one shared presenter.
 */
public final class DaggerTakeWaterOrderDetailComponent implements TakeWaterOrderDetailComponent {
  /**
   * No caching; each get() calls AppComponent.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Made once, on first request, from the repository manager, Gson and Application providers.
   */
  private Provider<TakeWaterOrderDetailModel> takeWaterOrderDetailModelProvider;

  /**
   * The module's form of the cached model, itself cached.
   */
  private Provider<TakeWaterOrderDetailContract.Model> provideTakeWaterOrderDetailModelProvider;

  /**
   * The module's view, read once and then reused.
   */
  private Provider<TakeWaterOrderDetailContract.View> provideTakeWaterOrderDetailViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Presenter cache; stays empty until the first inject.
   */
  private Provider<TakeWaterOrderDetailPresenter> takeWaterOrderDetailPresenterProvider;

  /**
   * Only build() calls this, after both null checks.
   */
  private DaggerTakeWaterOrderDetailComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point: set the module and AppComponent on the returned Builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment depends only on fields set before it, since create keeps the provider
   * references passed at that moment; a reordered block would capture nulls and fail when the
   * graph is first used.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // Example: if the detail activity is never injected, no model is ever created, because
    // DoubleCheck runs the factory only on the first get().
    this.takeWaterOrderDetailModelProvider = DoubleCheck.provider(TakeWaterOrderDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideTakeWaterOrderDetailModelProvider = DoubleCheck.provider(TakeWaterOrderDetailModule_ProvideTakeWaterOrderDetailModelFactory.create(builder.takeWaterOrderDetailModule, takeWaterOrderDetailModelProvider));
    // builder.takeWaterOrderDetailModule is guaranteed non-null by build().
    this.provideTakeWaterOrderDetailViewProvider = DoubleCheck.provider(TakeWaterOrderDetailModule_ProvideTakeWaterOrderDetailViewFactory.create(builder.takeWaterOrderDetailModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Positions matter: model and view go to the presenter constructor, and the last four
    // providers go to its fields.
    this.takeWaterOrderDetailPresenterProvider = DoubleCheck.provider(TakeWaterOrderDetailPresenter_Factory.create(provideTakeWaterOrderDetailModelProvider, provideTakeWaterOrderDetailViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(TakeWaterOrderDetailActivity instance) {
    // A new injector is made per call over the cached provider; the first call triggers building
    // the presenter, model and view in one go.
    TakeWaterOrderDetailActivity_MembersInjector.create(takeWaterOrderDetailPresenterProvider).injectMembers(instance);
  }

  /**
   * Setters return the Builder for chaining and reject null immediately with NullPointerException,
   * so build()'s IllegalStateException only means a setter was skipped.
   */
  public static final class Builder {
    private TakeWaterOrderDetailModule takeWaterOrderDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module before AppComponent, so with both missing the module is named.
     */
    public TakeWaterOrderDetailComponent build() {
      if (takeWaterOrderDetailModule == null) {
        throw new IllegalStateException(TakeWaterOrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTakeWaterOrderDetailComponent(this);
    }

    public Builder takeWaterOrderDetailModule(TakeWaterOrderDetailModule takeWaterOrderDetailModule) {
      this.takeWaterOrderDetailModule = Preconditions.checkNotNull(takeWaterOrderDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter keeps the AppComponent and calls its accessor on every get(); a null result
   * becomes a NullPointerException with the shown message, stopping null from reaching the model
   * or presenter.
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
   * Application is the one adapter used by both the model and the presenter.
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
   * The repository manager and, above, Gson are used only by the model.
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
   * The error handler, like the image loader and app manager, goes only to the presenter.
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
