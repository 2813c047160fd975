/*
 * Wires the settings screen's dependency graph. The builder collects a SetModule and an
 * AppComponent, initialize turns them into a chain of providers, and inject gives a SetActivity
 * its presenter. Values backed by the AppComponent are fetched on every request. The model, view
 * and presenter are wrapped in DoubleCheck, so each is created once per component and then reused.
 * Nothing is built during initialize: objects are created on the first get, which happens through
 * inject.
 */
package com.us150804.youlife.set.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.set.di.module.SetModule;
import com.us150804.youlife.set.di.module.SetModule_ProvideSetModelFactory;
import com.us150804.youlife.set.di.module.SetModule_ProvideSetViewFactory;
import com.us150804.youlife.set.mvp.contract.SetContract;
import com.us150804.youlife.set.mvp.model.SetModel;
import com.us150804.youlife.set.mvp.model.SetModel_Factory;
import com.us150804.youlife.set.mvp.presenter.SetPresenter;
import com.us150804.youlife.set.mvp.presenter.SetPresenter_Factory;
import com.us150804.youlife.set.mvp.view.activity.SetActivity;
import com.us150804.youlife.set.mvp.view.activity.SetActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSetComponent implements SetComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Holds the concrete SetModel; provideSetModelProvider below exposes it to the presenter as
   * SetContract.Model through the module.
   */
  private Provider<SetModel> setModelProvider;

  private Provider<SetContract.Model> provideSetModelProvider;

  private Provider<SetContract.View> provideSetViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<SetPresenter> setPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are present.
   */
  private DaggerSetComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters, because each provider must be assigned before it is passed to a factory. For
    // example, repositoryManager, gson and application feed setModelProvider, which feeds
    // provideSetModelProvider, which feeds the presenter.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck caches the first result, so every later get returns the same SetModel.
    this.setModelProvider = DoubleCheck.provider(SetModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideSetModelProvider = DoubleCheck.provider(SetModule_ProvideSetModelFactory.create(builder.setModule, setModelProvider));
    this.provideSetViewProvider = DoubleCheck.provider(SetModule_ProvideSetViewFactory.create(builder.setModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter gets the same applicationProvider the model uses; the result is cached, so
    // repeated inject calls on this component hand out one presenter.
    this.setPresenterProvider = DoubleCheck.provider(SetPresenter_Factory.create(provideSetModelProvider, provideSetViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(SetActivity instance) {
    // A new members injector is made for each call, but because the presenter provider is cached,
    // every activity injected by this component receives the same presenter.
    SetActivity_MembersInjector.create(setPresenterProvider).injectMembers(instance);
  }

  /**
   * Collects the two required inputs; calling a setter twice keeps the later value.
   */
  public static final class Builder {
    private SetModule setModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing type if either setter was skipped; the
     * setters themselves reject null with a NullPointerException.
     */
    public SetComponent build() {
      if (setModule == null) {
        throw new IllegalStateException(SetModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSetComponent(this);
    }

    public Builder setModule(SetModule setModule) {
      this.setModule = Preconditions.checkNotNull(setModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent accessor into a Provider. It asks the AppComponent on every get,
   * caches nothing, and throws NullPointerException with the given message if the accessor returns
   * null.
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
   * Same pattern as the other adapters; this one is used by both the model factory and the
   * presenter factory.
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
