/*
 * Builds and holds the dependency graph behind YouZanActivity. The Builder collects a YouZanModule
 * and an AppComponent, both required, and the constructor wires all providers once in initialize;
 * inject then hands the activity its presenter. Repository manager, Gson, Application, error
 * handler, image loader and app manager are read from the AppComponent through small adapter
 * classes. The model, the module's model and view, and the presenter are cached, so each component
 * instance creates them at most once.
 */
package com.us150804.youlife.youzan.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.youzan.di.module.YouZanModule;
import com.us150804.youlife.youzan.di.module.YouZanModule_ProvideYouZanModelFactory;
import com.us150804.youlife.youzan.di.module.YouZanModule_ProvideYouZanViewFactory;
import com.us150804.youlife.youzan.mvp.contract.YouZanContract;
import com.us150804.youlife.youzan.mvp.model.YouZanModel;
import com.us150804.youlife.youzan.mvp.model.YouZanModel_Factory;
import com.us150804.youlife.youzan.mvp.presenter.YouZanPresenter;
import com.us150804.youlife.youzan.mvp.presenter.YouZanPresenter_Factory;
import com.us150804.youlife.youzan.mvp.view.activity.YouZanActivity;
import com.us150804.youlife.youzan.mvp.view.activity.YouZanActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerYouZanComponent implements YouZanComponent {
  /**
   * All providers are assigned in initialize and never changed afterwards.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<YouZanModel> youZanModelProvider;

  private Provider<YouZanContract.Model> provideYouZanModelProvider;

  private Provider<YouZanContract.View> provideYouZanViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<YouZanPresenter> youZanPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked both parts.
   */
  private DaggerYouZanComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // App-level objects come through adapters that forward to the AppComponent on every get; they
    // are not cached here.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck builds the value on the first get and returns that same object afterwards; it
    // must be wired after the three providers it reads.
    this.youZanModelProvider = DoubleCheck.provider(YouZanModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module maps the concrete model to the contract type; both layers are cached, so the
    // model is built once per component.
    this.provideYouZanModelProvider = DoubleCheck.provider(YouZanModule_ProvideYouZanModelFactory.create(builder.youZanModule, youZanModelProvider));
    // The view comes from the module alone and is cached too.
    this.provideYouZanViewProvider = DoubleCheck.provider(YouZanModule_ProvideYouZanViewFactory.create(builder.youZanModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Wired last because it reads every other provider; being cached, the first inject creates the
    // presenter and every later inject on this component gets that same presenter.
    this.youZanPresenterProvider = DoubleCheck.provider(YouZanPresenter_Factory.create(provideYouZanModelProvider, provideYouZanViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(YouZanActivity instance) {
    // A new members injector is made per call, but it reads the cached presenter provider.
    YouZanActivity_MembersInjector.create(youZanPresenterProvider).injectMembers(instance);
  }

  /**
   * Holds the two parts until build; each setter returns the builder for chaining, and a later
   * call replaces the earlier value.
   */
  public static final class Builder {
    private YouZanModule youZanModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException if either part was never set; the setters below already
     * reject null with a NullPointerException, so a missing part here means its setter was not
     * called.
     */
    public YouZanComponent build() {
      if (youZanModule == null) {
        throw new IllegalStateException(YouZanModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerYouZanComponent(this);
    }

    public Builder youZanModule(YouZanModule youZanModule) {
      this.youZanModule = Preconditions.checkNotNull(youZanModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter keeps the AppComponent and asks it again on every get; a null result throws
   * NullPointerException with the message below instead of being passed on.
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
