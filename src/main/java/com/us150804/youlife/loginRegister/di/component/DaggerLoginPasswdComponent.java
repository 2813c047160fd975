/*
 * Assembles the password-login screen by building a LoginPasswdPresenter from a LoginPasswdModule
 * and an app-wide AppComponent, then setting it into a LoginPasswdActivity. Builder gathers both
 * inputs, and build() throws unless both are present. initialize() creates Providers in dependency
 * order, so each factory receives providers that already exist. AppComponent values are reached
 * through adapter Providers that turn a null result into an exception. The model, view and
 * presenter are wrapped in DoubleCheck and so are made once for the life of the component.
 */
package com.us150804.youlife.loginRegister.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.loginRegister.di.module.LoginPasswdModule;
import com.us150804.youlife.loginRegister.di.module.LoginPasswdModule_ProvideLoginPasswdModelFactory;
import com.us150804.youlife.loginRegister.di.module.LoginPasswdModule_ProvideLoginPasswdViewFactory;
import com.us150804.youlife.loginRegister.mvp.contract.LoginPasswdContract;
import com.us150804.youlife.loginRegister.mvp.model.LoginPasswdModel;
import com.us150804.youlife.loginRegister.mvp.model.LoginPasswdModel_Factory;
import com.us150804.youlife.loginRegister.mvp.presenter.LoginPasswdPresenter;
import com.us150804.youlife.loginRegister.mvp.presenter.LoginPasswdPresenter_Factory;
import com.us150804.youlife.loginRegister.mvp.view.activity.LoginPasswdActivity;
import com.us150804.youlife.loginRegister.mvp.view.activity.LoginPasswdActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerLoginPasswdComponent implements LoginPasswdComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Holds the single LoginPasswdModel, made from repository manager, Gson and Application, that
   * the module's model method wraps.
   */
  private Provider<LoginPasswdModel> loginPasswdModelProvider;

  private Provider<LoginPasswdContract.Model> provideLoginPasswdModelProvider;

  /**
   * Only the module supplies the view; DoubleCheck keeps whatever it returns first.
   */
  private Provider<LoginPasswdContract.View> provideLoginPasswdViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<LoginPasswdPresenter> loginPasswdPresenterProvider;

  /**
   * Only Builder.build() calls this, and it has already verified both inputs are non-null.
   */
  private DaggerLoginPasswdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order is load-bearing. Each create() call stores the providers it is handed, so moving a
    // line above the assignment of a provider it uses would pass null into that factory.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.loginPasswdModelProvider = DoubleCheck.provider(LoginPasswdModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideLoginPasswdModelProvider = DoubleCheck.provider(LoginPasswdModule_ProvideLoginPasswdModelFactory.create(builder.loginPasswdModule, loginPasswdModelProvider));
    this.provideLoginPasswdViewProvider = DoubleCheck.provider(LoginPasswdModule_ProvideLoginPasswdViewFactory.create(builder.loginPasswdModule));
    // These adapters are plain pass-throughs with no caching, so each get() calls the AppComponent
    // method again.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter depends on the cached model and view plus four AppComponent values;
    // DoubleCheck builds it on first get() and returns that same object after.
    this.loginPasswdPresenterProvider = DoubleCheck.provider(LoginPasswdPresenter_Factory.create(provideLoginPasswdModelProvider, provideLoginPasswdViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(LoginPasswdActivity instance) {
    // Each inject() call reuses the one cached presenter, so activities injected by the same
    // component share it.
    LoginPasswdActivity_MembersInjector.create(loginPasswdPresenterProvider).injectMembers(instance);
  }

  /**
   * Gathers the module and AppComponent; both setters must be called before build().
   */
  public static final class Builder {
    private LoginPasswdModule loginPasswdModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module first and then the AppComponent. Each missing input produces an
     * IllegalStateException whose message is the class's canonical name followed by "must be set".
     */
    public LoginPasswdComponent build() {
      if (loginPasswdModule == null) {
        throw new IllegalStateException(LoginPasswdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginPasswdComponent(this);
    }

    /**
     * Passing null fails here with NullPointerException, so build() only ever sees a missing
     * value, not a null one.
     */
    public Builder loginPasswdModule(LoginPasswdModule loginPasswdModule) {
      this.loginPasswdModule = Preconditions.checkNotNull(loginPasswdModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps AppComponent.appManager() as a Provider; get() fails with NullPointerException and the
   * message below if that method returns null.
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
   * Wraps the Application, which is passed to both the model factory and the presenter factory.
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
   * Wraps Gson for the model factory.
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
   * Wraps the ImageLoader for the presenter factory.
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
   * Wraps the repository manager for the model factory.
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
   * Wraps the RxErrorHandler for the presenter factory.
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
