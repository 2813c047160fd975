/*
 * Builds the object graph for CZBWebViewActivity. App-wide services come from an AppComponent, and
 * the model and view come from a CZBWebViewModule; these are combined into a CZBWebViewPresenter
 * that inject() writes into the activity. The Builder needs both the module and the AppComponent
 * before build(), which creates the component and wires every provider once in initialize(). The
 * model, the two module bindings and the presenter are wrapped in DoubleCheck, so each is created
 * at most once per component and shared across injections. The AppComponent services are requested
 * again on every get().
 */
package com.us150804.youlife.webview.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.webview.di.module.CZBWebViewModule;
import com.us150804.youlife.webview.di.module.CZBWebViewModule_ProvideCZBWebViewModelFactory;
import com.us150804.youlife.webview.di.module.CZBWebViewModule_ProvideCZBWebViewViewFactory;
import com.us150804.youlife.webview.mvp.contract.CZBWebViewContract;
import com.us150804.youlife.webview.mvp.model.CZBWebViewModel;
import com.us150804.youlife.webview.mvp.model.CZBWebViewModel_Factory;
import com.us150804.youlife.webview.mvp.presenter.CZBWebViewPresenter;
import com.us150804.youlife.webview.mvp.presenter.CZBWebViewPresenter_Factory;
import com.us150804.youlife.webview.mvp.view.activity.CZBWebViewActivity;
import com.us150804.youlife.webview.mvp.view.activity.CZBWebViewActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCZBWebViewComponent implements CZBWebViewComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * One cached CZBWebViewModel per component; the module's model binding is built on top of it.
   */
  private Provider<CZBWebViewModel> cZBWebViewModelProvider;

  /**
   * Holds the model as the contract type, produced by the module and cached so the module method
   * runs at most once.
   */
  private Provider<CZBWebViewContract.Model> provideCZBWebViewModelProvider;

  /**
   * Comes from the module alone and is cached, so the presenter is always given the same view.
   */
  private Provider<CZBWebViewContract.View> provideCZBWebViewViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Holds the shared presenter, created lazily on its first get(), which inject() triggers.
   */
  private Provider<CZBWebViewPresenter> cZBWebViewPresenterProvider;

  private DaggerCZBWebViewComponent(Builder builder) {
    // All wiring happens here, so every provider is set before inject() can be called.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each AppComponent-backed provider keeps only the component reference and calls the matching
    // accessor on every get(); nothing is cached at this level.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // The model factory takes the three providers above, so they must be assigned before this line
    // or it would capture nulls.
    this.cZBWebViewModelProvider = DoubleCheck.provider(CZBWebViewModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's provide method receives its model through the cached provider, so only one
    // CZBWebViewModel is ever passed to it.
    this.provideCZBWebViewModelProvider = DoubleCheck.provider(CZBWebViewModule_ProvideCZBWebViewModelFactory.create(builder.cZBWebViewModule, cZBWebViewModelProvider));
    this.provideCZBWebViewViewProvider = DoubleCheck.provider(CZBWebViewModule_ProvideCZBWebViewViewFactory.create(builder.cZBWebViewModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The argument order is model, view, error handler, application, image loader, app manager; a
    // change to the presenter's constructor requires the same change here.
    this.cZBWebViewPresenterProvider = DoubleCheck.provider(CZBWebViewPresenter_Factory.create(provideCZBWebViewModelProvider, provideCZBWebViewViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(CZBWebViewActivity instance) {
    // A new members injector is made on each call, but the presenter provider is shared, so
    // repeated injections receive the same presenter.
    CZBWebViewActivity_MembersInjector.create(cZBWebViewPresenterProvider).injectMembers(instance);
  }

  /**
   * Both setters reject null at once, and build() rejects any input that was never set.
   */
  public static final class Builder {
    private CZBWebViewModule cZBWebViewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public CZBWebViewComponent build() {
      // Checked before construction, so initialize() never runs with a missing module or
      // AppComponent.
      if (cZBWebViewModule == null) {
        throw new IllegalStateException(CZBWebViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCZBWebViewComponent(this);
    }

    public Builder cZBWebViewModule(CZBWebViewModule cZBWebViewModule) {
      this.cZBWebViewModule = Preconditions.checkNotNull(cZBWebViewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent accessor to Provider; the five classes below repeat this pattern for
   * the other services.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null from the AppComponent throws here, because this dependency is not declared
      // nullable.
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
      // As in the other adapters, a null error handler fails at lookup time instead of later
      // inside the presenter.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
