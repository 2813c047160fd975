/*
 * Wires the web-view screen from an AppComponent and a USWebViewModule. initialize builds a
 * provider graph in dependency order. USWebViewModel is built from the repository manager, Gson
 * and Application. The module turns that model into the contract Model and supplies the View. The
 * presenter combines those two with the error handler, Application, image loader and app manager.
 * The model, both module bindings and the presenter are wrapped in DoubleCheck, so each is created
 * on first use and reused for the life of this component. The AppComponent adapters, by contrast,
 * ask the AppComponent again on every get. inject hands the cached presenter provider to the
 * activity's members injector.
 */
package com.us150804.youlife.webview.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.webview.di.module.USWebViewModule;
import com.us150804.youlife.webview.di.module.USWebViewModule_ProvideUSWebViewModelFactory;
import com.us150804.youlife.webview.di.module.USWebViewModule_ProvideUSWebViewViewFactory;
import com.us150804.youlife.webview.mvp.contract.USWebViewContract;
import com.us150804.youlife.webview.mvp.model.USWebViewModel;
import com.us150804.youlife.webview.mvp.model.USWebViewModel_Factory;
import com.us150804.youlife.webview.mvp.presenter.USWebViewPresenter;
import com.us150804.youlife.webview.mvp.presenter.USWebViewPresenter_Factory;
import com.us150804.youlife.webview.mvp.view.activity.USWebViewActivity;
import com.us150804.youlife.webview.mvp.view.activity.USWebViewActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUSWebViewComponent implements USWebViewComponent {
  /**
   * Every provider field is assigned once in initialize and never reassigned.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<USWebViewModel> uSWebViewModelProvider;

  private Provider<USWebViewContract.Model> provideUSWebViewModelProvider;

  private Provider<USWebViewContract.View> provideUSWebViewViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<USWebViewPresenter> uSWebViewPresenterProvider;

  private DaggerUSWebViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each adapter keeps the AppComponent and forwards each get to it, so nothing is read from the
    // AppComponent while the component is being built.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.uSWebViewModelProvider = DoubleCheck.provider(USWebViewModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideUSWebViewModelProvider = DoubleCheck.provider(USWebViewModule_ProvideUSWebViewModelFactory.create(builder.uSWebViewModule, uSWebViewModelProvider));
    // This needs only the module, so the View is whatever the module was constructed with, fixed
    // on first use.
    this.provideUSWebViewViewProvider = DoubleCheck.provider(USWebViewModule_ProvideUSWebViewViewFactory.create(builder.uSWebViewModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // This comes last because it consumes six providers built above. applicationProvider is shared
    // with the model factory, so both see the same Application.
    this.uSWebViewPresenterProvider = DoubleCheck.provider(USWebViewPresenter_Factory.create(provideUSWebViewModelProvider, provideUSWebViewViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(USWebViewActivity instance) {
    // A new members injector is created on each call, but the provider it wraps is memoized. Two
    // activities injected by one component therefore receive the same presenter instance.
    USWebViewActivity_MembersInjector.create(uSWebViewPresenterProvider).injectMembers(instance);
  }

  /**
   * The public class has a private constructor, so instances come only from builder().
   */
  public static final class Builder {
    private USWebViewModule uSWebViewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public USWebViewComponent build() {
      // The module is checked before the AppComponent, so when both are missing the message names
      // the module.
      if (uSWebViewModule == null) {
        throw new IllegalStateException(USWebViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUSWebViewComponent(this);
    }

    public Builder uSWebViewModule(USWebViewModule uSWebViewModule) {
      // A null argument is rejected here with a NullPointerException instead of at build time.
      this.uSWebViewModule = Preconditions.checkNotNull(uSWebViewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter below follows the same pattern: hold the AppComponent and call one of its
   * accessors per get.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null from the AppComponent turns into a NullPointerException with this message when the
      // value is first requested, not when the component is built.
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
