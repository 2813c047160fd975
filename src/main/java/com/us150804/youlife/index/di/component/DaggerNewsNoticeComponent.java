/*
 * Provides a NewsNoticeFragment with a NewsNoticePresenter. It combines objects from an
 * AppComponent with NewsNoticeModule bindings for the notice screen. The expected order is:
 * Builder, newsNoticeModule and appComponent, build, then inject with the fragment. The
 * constructor's initialize call links the providers but leaves every object to be created on its
 * first get. The model, the module's model and view, and the presenter are wrapped in DoubleCheck,
 * so one component never builds more than one of each. The adapter classes fetch the remaining
 * objects from the AppComponent on each request and throw if it returns null.
 */
package com.us150804.youlife.index.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.index.di.module.NewsNoticeModule;
import com.us150804.youlife.index.di.module.NewsNoticeModule_ProvideNewsNoticeModelFactory;
import com.us150804.youlife.index.di.module.NewsNoticeModule_ProvideNewsNoticeViewFactory;
import com.us150804.youlife.index.mvp.contract.NewsNoticeContract;
import com.us150804.youlife.index.mvp.model.NewsNoticeModel;
import com.us150804.youlife.index.mvp.model.NewsNoticeModel_Factory;
import com.us150804.youlife.index.mvp.presenter.NewsNoticePresenter;
import com.us150804.youlife.index.mvp.presenter.NewsNoticePresenter_Factory;
import com.us150804.youlife.index.mvp.view.fragment.NewsNoticeFragment;
import com.us150804.youlife.index.mvp.view.fragment.NewsNoticeFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerNewsNoticeComponent implements NewsNoticeComponent {
  /**
   * These fields are written once in initialize and read by later providers and by inject.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The cached NewsNoticeModel feeds the module's provideNewsNoticeModel binding.
   */
  private Provider<NewsNoticeModel> newsNoticeModelProvider;

  private Provider<NewsNoticeContract.Model> provideNewsNoticeModelProvider;

  /**
   * The view is taken from the module, and no other provider is involved.
   */
  private Provider<NewsNoticeContract.View> provideNewsNoticeViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<NewsNoticePresenter> newsNoticePresenterProvider;

  /**
   * The constructor is only reachable from build, which has already rejected a missing module or
   * AppComponent.
   */
  private DaggerNewsNoticeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory keeps the provider references given to it, so assigning them out of this order
   * would hand some factory a null field. No model, view or presenter is created here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // Example: the first request creates one NewsNoticeModel from the repository manager, the Gson
    // and the Application, and every later request on this component reuses it.
    this.newsNoticeModelProvider = DoubleCheck.provider(NewsNoticeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideNewsNoticeModelProvider = DoubleCheck.provider(NewsNoticeModule_ProvideNewsNoticeModelFactory.create(builder.newsNoticeModule, newsNoticeModelProvider));
    // Once cached, this binding returns the same NewsNoticeContract.View on every request.
    this.provideNewsNoticeViewProvider = DoubleCheck.provider(NewsNoticeModule_ProvideNewsNoticeViewFactory.create(builder.newsNoticeModule));
    // These three adapters query the AppComponent on each get. Since the presenter is cached, they
    // are queried only when it is first built.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // This presenter is shared, so injecting a second NewsNoticeFragment through the same
    // component reuses the first presenter.
    this.newsNoticePresenterProvider = DoubleCheck.provider(NewsNoticePresenter_Factory.create(provideNewsNoticeModelProvider, provideNewsNoticeViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(NewsNoticeFragment instance) {
    // A new members injector is created on every call. The first call is the point at which the
    // presenter, model and view are actually built.
    NewsNoticeFragment_MembersInjector.create(newsNoticePresenterProvider).injectMembers(instance);
  }

  /**
   * The Builder requires both inputs. A null argument fails in the setter with
   * NullPointerException, and an omitted input fails in build with IllegalStateException.
   */
  public static final class Builder {
    private NewsNoticeModule newsNoticeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so a Builder missing both inputs reports only NewsNoticeModule.
     */
    public NewsNoticeComponent build() {
      if (newsNoticeModule == null) {
        throw new IllegalStateException(NewsNoticeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsNoticeComponent(this);
    }

    /**
     * Setting the module again replaces the earlier one, and the value at build time is the one
     * used.
     */
    public Builder newsNoticeModule(NewsNoticeModule newsNoticeModule) {
      this.newsNoticeModule = Preconditions.checkNotNull(newsNoticeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter keeps the AppComponent and calls its method on every get, with no caching. A null
   * answer raises a NullPointerException carrying the message shown.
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
   * A single instance of this adapter supplies the Application to both the model factory and the
   * presenter factory.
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
   * This repository manager reaches only the model factory.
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
   * This error handler reaches only the presenter factory.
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
