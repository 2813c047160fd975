/*
 * Builds the graph that gives a NeighborPostFragment its NeighborPostPresenter. The graph combines
 * app-wide objects from an AppComponent with screen bindings from a NeighborPostModule. The
 * expected order is: Builder, set both inputs, build, then inject. The constructor runs initialize
 * once to link every Provider but creates nothing. The model, the module's provideNeighborTab
 * model and view, and the presenter sit behind DoubleCheck, so each exists at most once per
 * component. The static adapter classes forward each request to an AppComponent method and fail on
 * null.
 */
package com.us150804.youlife.index.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.index.di.module.NeighborPostModule;
import com.us150804.youlife.index.di.module.NeighborPostModule_ProvideNeighborTabModelFactory;
import com.us150804.youlife.index.di.module.NeighborPostModule_ProvideNeighborTabViewFactory;
import com.us150804.youlife.index.mvp.contract.NeighborPostContract;
import com.us150804.youlife.index.mvp.model.NeighborPostModel;
import com.us150804.youlife.index.mvp.model.NeighborPostModel_Factory;
import com.us150804.youlife.index.mvp.presenter.NeighborPostPresenter;
import com.us150804.youlife.index.mvp.presenter.NeighborPostPresenter_Factory;
import com.us150804.youlife.index.mvp.view.fragment.NeighborPostFragment;
import com.us150804.youlife.index.mvp.view.fragment.NeighborPostFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerNeighborPostComponent implements NeighborPostComponent {
  /**
   * These fields are filled only by initialize and are read afterwards by initialize and by
   * inject.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * This provider caches the one NeighborPostModel, which then feeds the module's
   * provideNeighborTab model binding.
   */
  private Provider<NeighborPostModel> neighborPostModelProvider;

  private Provider<NeighborPostContract.Model> provideNeighborTabModelProvider;

  /**
   * This view binding is supplied by the module alone.
   */
  private Provider<NeighborPostContract.View> provideNeighborTabViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<NeighborPostPresenter> neighborPostPresenterProvider;

  /**
   * The constructor can be reached only through build, after both the module and the AppComponent
   * are known to be non-null.
   */
  private DaggerNeighborPostComponent(Builder builder) {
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
    // Example: the first request builds one NeighborPostModel from the repository manager, the
    // Gson and the Application, and any later request reuses it.
    this.neighborPostModelProvider = DoubleCheck.provider(NeighborPostModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideNeighborTabModelProvider = DoubleCheck.provider(NeighborPostModule_ProvideNeighborTabModelFactory.create(builder.neighborPostModule, neighborPostModelProvider));
    // This is cached like the model binding, so repeated requests return the same
    // NeighborPostContract.View.
    this.provideNeighborTabViewProvider = DoubleCheck.provider(NeighborPostModule_ProvideNeighborTabViewFactory.create(builder.neighborPostModule));
    // These adapters call the AppComponent on every get. Because the presenter is cached, they are
    // reached only when it is first built.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter takes six providers in this order: module model, module view, error handler,
    // Application, image loader and app manager.
    this.neighborPostPresenterProvider = DoubleCheck.provider(NeighborPostPresenter_Factory.create(provideNeighborTabModelProvider, provideNeighborTabViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(NeighborPostFragment instance) {
    // Each call creates a fresh members injector. The cached presenter is built on the first
    // inject and shared by every later one on this component.
    NeighborPostFragment_MembersInjector.create(neighborPostPresenterProvider).injectMembers(instance);
  }

  /**
   * The Builder holds the two required inputs. Null arguments are rejected in the setters, and
   * inputs that were never set are rejected in build.
   */
  public static final class Builder {
    private NeighborPostModule neighborPostModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before the AppComponent. If neither is set, the error names only
     * NeighborPostModule.
     */
    public NeighborPostComponent build() {
      if (neighborPostModule == null) {
        throw new IllegalStateException(NeighborPostModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNeighborPostComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a bad argument fails here
     * instead of later in build.
     */
    public Builder neighborPostModule(NeighborPostModule neighborPostModule) {
      this.neighborPostModule = Preconditions.checkNotNull(neighborPostModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * The adapters follow one pattern: keep the AppComponent and call its method on every get with
   * no caching. A null result becomes a NullPointerException with the message shown.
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
   * A single instance of this adapter serves both the model factory and the presenter factory.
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
   * This adapter's repository manager goes only to the model factory.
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
   * This adapter's error handler goes only to the presenter factory.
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
