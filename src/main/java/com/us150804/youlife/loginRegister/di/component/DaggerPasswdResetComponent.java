/*
 * Provides the password-reset screen with its presenter by combining a PasswdResetModule and an
 * AppComponent into a graph of Providers and injecting the result into a PasswdResetActivity. The
 * Builder must receive both inputs before build() creates the component. initialize() wires
 * adapters over the AppComponent first, then the model and view from the module, and finally the
 * presenter that consumes them. DoubleCheck caches the model, view and presenter per component,
 * while the adapter providers read the AppComponent again on each request and fail on null.
 */
package com.us150804.youlife.loginRegister.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.loginRegister.di.module.PasswdResetModule;
import com.us150804.youlife.loginRegister.di.module.PasswdResetModule_ProvidePasswdResetModelFactory;
import com.us150804.youlife.loginRegister.di.module.PasswdResetModule_ProvidePasswdResetViewFactory;
import com.us150804.youlife.loginRegister.mvp.contract.PasswdResetContract;
import com.us150804.youlife.loginRegister.mvp.model.PasswdResetModel;
import com.us150804.youlife.loginRegister.mvp.model.PasswdResetModel_Factory;
import com.us150804.youlife.loginRegister.mvp.presenter.PasswdResetPresenter;
import com.us150804.youlife.loginRegister.mvp.presenter.PasswdResetPresenter_Factory;
import com.us150804.youlife.loginRegister.mvp.view.activity.PasswdResetActivity;
import com.us150804.youlife.loginRegister.mvp.view.activity.PasswdResetActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPasswdResetComponent implements PasswdResetComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Single PasswdResetModel for this component, built from repository manager, Gson and
   * Application and then passed to the module's model method.
   */
  private Provider<PasswdResetModel> passwdResetModelProvider;

  private Provider<PasswdResetContract.Model> providePasswdResetModelProvider;

  /**
   * The view comes from the module alone; caching means the presenter gets the first instance
   * returned.
   */
  private Provider<PasswdResetContract.View> providePasswdResetViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<PasswdResetPresenter> passwdResetPresenterProvider;

  /**
   * Private so that construction goes through Builder.build() and its input checks.
   */
  private DaggerPasswdResetComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each factory below keeps the Provider objects it receives, so providers must be assigned
    // before the lines that use them; reordering would hand a factory a null provider.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.passwdResetModelProvider = DoubleCheck.provider(PasswdResetModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.providePasswdResetModelProvider = DoubleCheck.provider(PasswdResetModule_ProvidePasswdResetModelFactory.create(builder.passwdResetModule, passwdResetModelProvider));
    this.providePasswdResetViewProvider = DoubleCheck.provider(PasswdResetModule_ProvidePasswdResetViewFactory.create(builder.passwdResetModule));
    // These AppComponent adapters are uncached and delegate on every get().
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // DoubleCheck builds the presenter on the first get() from the cached model and view plus four
    // AppComponent values, and then keeps returning it.
    this.passwdResetPresenterProvider = DoubleCheck.provider(PasswdResetPresenter_Factory.create(providePasswdResetModelProvider, providePasswdResetViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(PasswdResetActivity instance) {
    // Injects the cached presenter; a second activity injected by this same component would get
    // that same presenter.
    PasswdResetActivity_MembersInjector.create(passwdResetPresenterProvider).injectMembers(instance);
  }

  /**
   * Accumulates the module and the AppComponent, which are both mandatory, until build().
   */
  public static final class Builder {
    private PasswdResetModule passwdResetModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Reports the first missing input in the order module then AppComponent. For example, with
     * neither set, the IllegalStateException names PasswdResetModule.
     */
    public PasswdResetComponent build() {
      if (passwdResetModule == null) {
        throw new IllegalStateException(PasswdResetModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPasswdResetComponent(this);
    }

    /**
     * Null is rejected immediately with NullPointerException, so build() only has to detect unset
     * fields.
     */
    public Builder passwdResetModule(PasswdResetModule passwdResetModule) {
      this.passwdResetModule = Preconditions.checkNotNull(passwdResetModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Presents AppComponent.appManager() as a Provider and throws NullPointerException with the
   * message below if it yields null.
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
   * Presents the Application, which both the model and the presenter factories consume.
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

  /**
   * Presents Gson, consumed only by the model factory.
   */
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

  /**
   * Presents the ImageLoader, consumed only by the presenter factory.
   */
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
   * Presents the repository manager, consumed only by the model factory.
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
   * Presents the RxErrorHandler, consumed only by the presenter factory.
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
