/*
 * Assembles the objects needed by ZakerNewsActivity. A Builder collects a ZakerNewsModule and an
 * AppComponent, and initialize() links the providers: app-wide services come from AppComponent,
 * while the model and view come from the module. inject() then gives the activity's members
 * injector the presenter provider. The concrete model, contract model, view and presenter are
 * wrapped in DoubleCheck, so each is built at most once per component instance. The six
 * AppComponent adapters cache nothing and call AppComponent on every get().
 */
package com.us150804.youlife.home.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.home.di.module.ZakerNewsModule;
import com.us150804.youlife.home.di.module.ZakerNewsModule_ProvideZakerNewsModelFactory;
import com.us150804.youlife.home.di.module.ZakerNewsModule_ProvideZakerNewsViewFactory;
import com.us150804.youlife.home.mvp.contract.ZakerNewsContract;
import com.us150804.youlife.home.mvp.model.ZakerNewsModel;
import com.us150804.youlife.home.mvp.model.ZakerNewsModel_Factory;
import com.us150804.youlife.home.mvp.presenter.ZakerNewsPresenter;
import com.us150804.youlife.home.mvp.presenter.ZakerNewsPresenter_Factory;
import com.us150804.youlife.home.mvp.view.activity.ZakerNewsActivity;
import com.us150804.youlife.home.mvp.view.activity.ZakerNewsActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerZakerNewsComponent implements ZakerNewsComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Holds the concrete ZakerNewsModel. provideZakerNewsModelProvider passes it through the module,
   * so the presenter receives this same object typed as ZakerNewsContract.Model.
   */
  private Provider<ZakerNewsModel> zakerNewsModelProvider;

  private Provider<ZakerNewsContract.Model> provideZakerNewsModelProvider;

  /**
   * Built from the module alone with no other inputs. Once cached, every later request on this
   * component returns the same view reference.
   */
  private Provider<ZakerNewsContract.View> provideZakerNewsViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * This is the only provider inject() uses. Every other field in this class serves only as a
   * direct or indirect input to it.
   */
  private Provider<ZakerNewsPresenter> zakerNewsPresenterProvider;

  private DaggerZakerNewsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create() call captures the provider objects it is given. Every
   * dependency field must therefore be assigned above the line that passes it on; moved below, the
   * factory would capture null instead of the provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck memoizes. The first get() builds the ZakerNewsModel from the repository manager,
    // Gson and Application providers, and later calls return that instance without asking
    // AppComponent again.
    this.zakerNewsModelProvider = DoubleCheck.provider(ZakerNewsModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideZakerNewsModelProvider = DoubleCheck.provider(ZakerNewsModule_ProvideZakerNewsModelFactory.create(builder.zakerNewsModule, zakerNewsModelProvider));
    this.provideZakerNewsViewProvider = DoubleCheck.provider(ZakerNewsModule_ProvideZakerNewsViewFactory.create(builder.zakerNewsModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The first get() resolves the contract model (and through it the repository manager, Gson and
    // Application), then the view, error handler, Application, image loader and app manager. A
    // second inject() on the same component receives the cached presenter.
    this.zakerNewsPresenterProvider = DoubleCheck.provider(ZakerNewsPresenter_Factory.create(provideZakerNewsModelProvider, provideZakerNewsViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * A new members injector is made per call, but its provider is cached, so two activities
   * injected through one component share one presenter.
   */
  @Override
  public void inject(ZakerNewsActivity instance) {
    ZakerNewsActivity_MembersInjector.create(zakerNewsPresenterProvider).injectMembers(instance);
  }

  /**
   * The setters reject null immediately with NullPointerException and can be called in any order.
   * build() then refuses to proceed if either was skipped.
   */
  public static final class Builder {
    private ZakerNewsModule zakerNewsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing class. The module is checked first, so with
     * neither input set only ZakerNewsModule is reported.
     */
    public ZakerNewsComponent build() {
      if (zakerNewsModule == null) {
        throw new IllegalStateException(ZakerNewsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The new component reads both fields during construction and keeps no reference to this
      // builder.
      return new DaggerZakerNewsComponent(this);
    }

    public Builder zakerNewsModule(ZakerNewsModule zakerNewsModule) {
      this.zakerNewsModule = Preconditions.checkNotNull(zakerNewsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges AppComponent.appManager() into a Provider. Nothing is cached here, so each get() calls
   * AppComponent again and any sharing depends on AppComponent.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null from AppComponent throws NullPointerException with this message instead of being
      // injected.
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
