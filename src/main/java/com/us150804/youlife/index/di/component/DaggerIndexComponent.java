/*
 * Assembles the objects behind IndexFragment. Builder collects an IndexModule and an AppComponent,
 * build checks both, and initialize chains providers from the app-level services, through the
 * model and view, to an IndexPresenter. The model, view and presenter are cached, so each exists
 * once per component instance. The app-level services come from the AppComponent on every request,
 * and inject must follow build to place the presenter into the fragment.
 */
package com.us150804.youlife.index.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.index.di.module.IndexModule;
import com.us150804.youlife.index.di.module.IndexModule_ProvideIndex1ModelFactory;
import com.us150804.youlife.index.di.module.IndexModule_ProvideIndex1ViewFactory;
import com.us150804.youlife.index.mvp.contract.IndexContract;
import com.us150804.youlife.index.mvp.model.IndexModel;
import com.us150804.youlife.index.mvp.model.IndexModel_Factory;
import com.us150804.youlife.index.mvp.presenter.IndexPresenter;
import com.us150804.youlife.index.mvp.presenter.IndexPresenter_Factory;
import com.us150804.youlife.index.mvp.view.fragment.IndexFragment;
import com.us150804.youlife.index.mvp.view.fragment.IndexFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * All fields are set in initialize and stay fixed afterwards; providers build nothing until first
 * asked.
 */
public final class DaggerIndexComponent implements IndexComponent {
  /**
   * Each get() reaches back into the AppComponent, as do the Gson, Application, error handler,
   * image loader and app manager providers.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Caches the concrete model, built from the repository manager, Gson and Application and then
   * passed to the module's provideIndex1Model method.
   */
  private Provider<IndexModel> indexModelProvider;

  private Provider<IndexContract.Model> provideIndex1ModelProvider;

  private Provider<IndexContract.View> provideIndex1ViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * One presenter per component; two fragments injected through the same component share it.
   */
  private Provider<IndexPresenter> indexPresenterProvider;

  /**
   * Reached only via Builder.build, which has already refused null module or AppComponent fields.
   */
  private DaggerIndexComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives a field's current value, so every provider must be assigned before
   * the step that consumes it. If indexModelProvider were assigned after the module model step,
   * that factory would receive null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck lets the factory run once and then returns the stored model.
    this.indexModelProvider = DoubleCheck.provider(IndexModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideIndex1ModelProvider = DoubleCheck.provider(IndexModule_ProvideIndex1ModelFactory.create(builder.indexModule, indexModelProvider));
    this.provideIndex1ViewProvider = DoubleCheck.provider(IndexModule_ProvideIndex1ViewFactory.create(builder.indexModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Reuses applicationProvider, the same forwarding provider the model received, alongside the
    // cached model and view.
    this.indexPresenterProvider = DoubleCheck.provider(IndexPresenter_Factory.create(provideIndex1ModelProvider, provideIndex1ViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(IndexFragment instance) {
    // Creates a new members injector on every call, but it draws from the cached presenter
    // provider, so repeated injections reuse one presenter.
    IndexFragment_MembersInjector.create(indexPresenterProvider).injectMembers(instance);
  }

  public static final class Builder {
    private IndexModule indexModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module before the AppComponent and throws IllegalStateException naming whichever
     * is missing, for example "com.us150804.youlife.index.di.module.IndexModule must be set".
     */
    public IndexComponent build() {
      if (indexModule == null) {
        throw new IllegalStateException(IndexModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIndexComponent(this);
    }

    public Builder indexModule(IndexModule indexModule) {
      // Null is refused here with NullPointerException. Calling the setter again replaces the
      // earlier module.
      this.indexModule = Preconditions.checkNotNull(indexModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards get() to appComponent.appManager() and throws NullPointerException with the shown
   * message if it returns null. The adapters below do the same for their own AppComponent methods.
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
