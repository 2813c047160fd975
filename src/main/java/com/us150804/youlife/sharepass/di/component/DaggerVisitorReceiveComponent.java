/*
 * Wires the visitor-receive screen from a VisitorReceiveModule and an AppComponent, both given to
 * the Builder, into one chain of providers that the constructor builds once. App-wide objects come
 * through small adapter classes that call the matching AppComponent method on each get and reject
 * a null result. The model, the module's model and view bindings and the presenter are each
 * wrapped in DoubleCheck, so each is built at most once per component and then reused. inject
 * hands the cached presenter provider to the fragment's members injector, so every fragment
 * injected through one component instance gets the same presenter.
 */
package com.us150804.youlife.sharepass.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.sharepass.di.module.VisitorReceiveModule;
import com.us150804.youlife.sharepass.di.module.VisitorReceiveModule_ProvideVisitorReceiveModelFactory;
import com.us150804.youlife.sharepass.di.module.VisitorReceiveModule_ProvideVisitorReceiveViewFactory;
import com.us150804.youlife.sharepass.mvp.contract.VisitorReceiveContract;
import com.us150804.youlife.sharepass.mvp.model.VisitorReceiveModel;
import com.us150804.youlife.sharepass.mvp.model.VisitorReceiveModel_Factory;
import com.us150804.youlife.sharepass.mvp.presenter.VisitorReceivePresenter;
import com.us150804.youlife.sharepass.mvp.presenter.VisitorReceivePresenter_Factory;
import com.us150804.youlife.sharepass.mvp.view.fragment.VisitorReceiveFragment;
import com.us150804.youlife.sharepass.mvp.view.fragment.VisitorReceiveFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerVisitorReceiveComponent implements VisitorReceiveComponent {
  /**
   * Every provider field is assigned exactly once, in initialize, and is not reassigned
   * afterwards.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete model provider; it exists so the module's contract-typed model binding has something
   * to wrap.
   */
  private Provider<VisitorReceiveModel> visitorReceiveModelProvider;

  private Provider<VisitorReceiveContract.Model> provideVisitorReceiveModelProvider;

  private Provider<VisitorReceiveContract.View> provideVisitorReceiveViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<VisitorReceivePresenter> visitorReceivePresenterProvider;

  /**
   * Private, so an instance comes only from Builder.build, which has already checked that both
   * dependencies are non-null.
   */
  private DaggerVisitorReceiveComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: a factory captures the provider field as it stands when create is
   * called. If visitorReceiveModelProvider were assigned after the module model factory, that
   * factory would hold null and fail on its first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These AppComponent adapters are not wrapped in DoubleCheck, so each get goes back to the
    // AppComponent, and any sharing of those objects depends on that component.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck keeps the first model built from the repository manager, Gson and Application,
    // and returns that same object on every later get.
    this.visitorReceiveModelProvider = DoubleCheck.provider(VisitorReceiveModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideVisitorReceiveModelProvider = DoubleCheck.provider(VisitorReceiveModule_ProvideVisitorReceiveModelFactory.create(builder.visitorReceiveModule, visitorReceiveModelProvider));
    // The view binding takes only the module and no other provider.
    this.provideVisitorReceiveViewProvider = DoubleCheck.provider(VisitorReceiveModule_ProvideVisitorReceiveViewFactory.create(builder.visitorReceiveModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Also cached, so the presenter and the model and view it was built with are created on the
    // first inject and reused for every later one.
    this.visitorReceivePresenterProvider = DoubleCheck.provider(VisitorReceivePresenter_Factory.create(provideVisitorReceiveModelProvider, provideVisitorReceiveViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(VisitorReceiveFragment instance) {
    // A new members injector is made on each call, but it wraps the cached presenter provider, so
    // injecting again reuses the same presenter.
    VisitorReceiveFragment_MembersInjector.create(visitorReceivePresenterProvider).injectMembers(instance);
  }

  public static final class Builder {
    private VisitorReceiveModule visitorReceiveModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both checks run here, so a missing dependency fails at build time with the class name in the
     * message instead of as a null inside a provider later. For example,
     * builder().appComponent(c).build() throws an IllegalStateException naming
     * VisitorReceiveModule.
     */
    public VisitorReceiveComponent build() {
      if (visitorReceiveModule == null) {
        throw new IllegalStateException(VisitorReceiveModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVisitorReceiveComponent(this);
    }

    /**
     * checkNotNull makes a null argument fail at this setter rather than at build. A second call
     * replaces the earlier value, and returning this allows chaining.
     */
    public Builder visitorReceiveModule(VisitorReceiveModule visitorReceiveModule) {
      this.visitorReceiveModule = Preconditions.checkNotNull(visitorReceiveModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter holds the AppComponent and forwards get to one of its methods. A null result
   * becomes a NullPointerException with the given message at the moment of the call, not when the
   * component is built.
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
   * This one provider instance is passed to both the model factory and the presenter factory.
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
   * Used only by the model factory.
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
   * Used only by the presenter factory.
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
   * Used only by the model factory, as the model's first argument.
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
   * Passed only to the presenter, for its subscribers' error handling.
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
