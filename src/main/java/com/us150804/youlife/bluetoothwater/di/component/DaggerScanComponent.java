/*
 * Builds the dependency graph for the scan screen. The Builder collects a ScanModule and the
 * app-wide AppComponent, and build() checks both and runs initialize(). initialize() chains
 * providers from AppComponent lookups through the model and view up to the presenter. inject()
 * then hands the presenter provider to ScanActivity's members injector. The model, contract model,
 * view and presenter are wrapped in DoubleCheck, so each is created once per component instance,
 * while the AppComponent adapters call AppComponent again on every get().
 */
package com.us150804.youlife.bluetoothwater.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.bluetoothwater.di.module.ScanModule;
import com.us150804.youlife.bluetoothwater.di.module.ScanModule_ProvideScanModelFactory;
import com.us150804.youlife.bluetoothwater.di.module.ScanModule_ProvideScanViewFactory;
import com.us150804.youlife.bluetoothwater.mvp.contract.ScanContract;
import com.us150804.youlife.bluetoothwater.mvp.model.ScanModel;
import com.us150804.youlife.bluetoothwater.mvp.model.ScanModel_Factory;
import com.us150804.youlife.bluetoothwater.mvp.presenter.ScanPresenter;
import com.us150804.youlife.bluetoothwater.mvp.presenter.ScanPresenter_Factory;
import com.us150804.youlife.bluetoothwater.mvp.view.activity.ScanActivity;
import com.us150804.youlife.bluetoothwater.mvp.view.activity.ScanActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerScanComponent implements ScanComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Supplies the concrete ScanModel, and the contract-model provider below receives this one
   * cached instance, so the module's model method runs at most once per component.
   */
  private Provider<ScanModel> scanModelProvider;

  private Provider<ScanContract.Model> provideScanModelProvider;

  private Provider<ScanContract.View> provideScanViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ScanPresenter> scanPresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module or AppComponent; initialize() can rely on both builder fields being non-null.
   */
  private DaggerScanComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The AppComponent adapters are assigned first because each factory's create() captures the
    // provider references passed at that moment; moving a factory above the providers it takes
    // would hand it null and fail at the first get().
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck builds the ScanModel on the first get() and returns that same object on every
    // later get(), with double-checked locking for concurrent callers.
    this.scanModelProvider = DoubleCheck.provider(ScanModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideScanModelProvider = DoubleCheck.provider(ScanModule_ProvideScanModelFactory.create(builder.scanModule, scanModelProvider));
    // Depends only on the module, so the view handed to the presenter is whatever the module
    // supplies on its first call, and is then cached.
    this.provideScanViewProvider = DoubleCheck.provider(ScanModule_ProvideScanViewFactory.create(builder.scanModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Assigned last because it needs six providers set above; applicationProvider is shared with
    // the model. For example, a first inject() creates the model, view and presenter, and a second
    // inject() on the same component reuses all three.
    this.scanPresenterProvider = DoubleCheck.provider(ScanPresenter_Factory.create(provideScanModelProvider, provideScanViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(ScanActivity instance) {
    // A new members injector is made on each call, but the presenter provider is cached, so
    // injecting twice through one component sets the same presenter both times.
    ScanActivity_MembersInjector.create(scanPresenterProvider).injectMembers(instance);
  }

  public static final class Builder {
    private ScanModule scanModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module before the AppComponent, so when both are missing only the module appears
     * in the IllegalStateException message.
     */
    public ScanComponent build() {
      if (scanModule == null) {
        throw new IllegalStateException(ScanModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScanComponent(this);
    }

    public Builder scanModule(ScanModule scanModule) {
      // A null argument fails here with a NullPointerException rather than later in build();
      // calling the setter twice keeps the last module.
      this.scanModule = Preconditions.checkNotNull(scanModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter forwards get() to the matching AppComponent accessor without caching, so whether
   * the same object returns depends on AppComponent; a null result throws NullPointerException
   * with the message shown.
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
