/*
 * Wires up the code-login screen by building a CodeLoginPresenter from a CodeLoginModule and an
 * app-wide AppComponent, then placing it into a CodeLoginActivity. The Builder collects both
 * inputs and build() checks them. initialize() then turns them into a chain of Providers, each fed
 * by those assigned before it. Values taken from the AppComponent pass through small adapter
 * Providers that reject null. The model, the view and the presenter are wrapped in DoubleCheck, so
 * each is created once per component. inject() hands the presenter provider to the activity's
 * members injector.
 */
package com.us150804.youlife.loginRegister.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.loginRegister.di.module.CodeLoginModule;
import com.us150804.youlife.loginRegister.di.module.CodeLoginModule_ProvideCodeLoginModelFactory;
import com.us150804.youlife.loginRegister.di.module.CodeLoginModule_ProvideCodeLoginViewFactory;
import com.us150804.youlife.loginRegister.mvp.contract.CodeLoginContract;
import com.us150804.youlife.loginRegister.mvp.model.CodeLoginModel;
import com.us150804.youlife.loginRegister.mvp.model.CodeLoginModel_Factory;
import com.us150804.youlife.loginRegister.mvp.presenter.CodeLoginPresenter;
import com.us150804.youlife.loginRegister.mvp.presenter.CodeLoginPresenter_Factory;
import com.us150804.youlife.loginRegister.mvp.view.activity.CodeLoginActivity;
import com.us150804.youlife.loginRegister.mvp.view.activity.CodeLoginActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCodeLoginComponent implements CodeLoginComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Caches the CodeLoginModel built from the repository manager, Gson and Application, so the
   * module's model method always receives this one instance.
   */
  private Provider<CodeLoginModel> codeLoginModelProvider;

  private Provider<CodeLoginContract.Model> provideCodeLoginModelProvider;

  /**
   * The view comes only from the module and needs no other dependency.
   */
  private Provider<CodeLoginContract.View> provideCodeLoginViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<CodeLoginPresenter> codeLoginPresenterProvider;

  /**
   * Private: instances come only from Builder.build(), which has already checked that the module
   * and the AppComponent are set, so initialize() never sees them null.
   */
  private DaggerCodeLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assignment order matters here. Each factory below captures the Provider fields passed to it
    // at this moment, so a field used before it is assigned would be captured as null and fail on
    // the first get().
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.codeLoginModelProvider = DoubleCheck.provider(CodeLoginModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideCodeLoginModelProvider = DoubleCheck.provider(CodeLoginModule_ProvideCodeLoginModelFactory.create(builder.codeLoginModule, codeLoginModelProvider));
    this.provideCodeLoginViewProvider = DoubleCheck.provider(CodeLoginModule_ProvideCodeLoginViewFactory.create(builder.codeLoginModule));
    // These three adapters add no caching; each get() asks the AppComponent again.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // DoubleCheck makes the presenter one instance for this component. Its model and view come
    // from the cached providers above, and the rest come straight from the AppComponent adapters.
    this.codeLoginPresenterProvider = DoubleCheck.provider(CodeLoginPresenter_Factory.create(provideCodeLoginModelProvider, provideCodeLoginViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(CodeLoginActivity instance) {
    // Every call reuses the cached presenter, so two activities injected through one component
    // would share a single presenter.
    CodeLoginActivity_MembersInjector.create(codeLoginPresenterProvider).injectMembers(instance);
  }

  /**
   * Collects the two required inputs; the setters may be called in any order, but both must be
   * called before build().
   */
  public static final class Builder {
    private CodeLoginModule codeLoginModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails fast with IllegalStateException naming the missing input, with the module checked
     * first. For example, building with only appComponent set reports that CodeLoginModule must be
     * set.
     */
    public CodeLoginComponent build() {
      if (codeLoginModule == null) {
        throw new IllegalStateException(CodeLoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCodeLoginComponent(this);
    }

    /**
     * A null argument throws NullPointerException here, at set time, rather than later in build().
     */
    public Builder codeLoginModule(CodeLoginModule codeLoginModule) {
      this.codeLoginModule = Preconditions.checkNotNull(codeLoginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.appManager() to a Provider; get() throws NullPointerException with the
   * message below if the AppComponent returns null.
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
   * Same adapter for the Application, which both the model factory and the presenter factory use.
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
   * Adapter for Gson, used only by the model factory.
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
   * Adapter for the ImageLoader, used only by the presenter factory.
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
   * Adapter for the repository manager, used only by the model factory.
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
   * Adapter for the RxErrorHandler, used only by the presenter factory.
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
