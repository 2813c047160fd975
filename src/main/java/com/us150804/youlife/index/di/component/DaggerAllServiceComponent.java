/*
 * Dagger component for the AllService screen: initialize builds a provider graph once and inject
 * uses it to hand an AllServicePresenter to an AllServiceActivity. Values owned by the app-wide
 * AppComponent, namely repository manager, Gson, application, error handler, image loader and app
 * manager, are reached through small adapter classes that call the matching AppComponent method on
 * every get() and reject null. The concrete model, the contract model and view supplied by
 * AllServiceModule, and the presenter are wrapped in DoubleCheck, so each is created once per
 * component and then shared. The Builder requires both the module and the AppComponent before
 * build() succeeds.
 */
package com.us150804.youlife.index.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.index.di.module.AllServiceModule;
import com.us150804.youlife.index.di.module.AllServiceModule_ProvideAllServiceModelFactory;
import com.us150804.youlife.index.di.module.AllServiceModule_ProvideAllServiceViewFactory;
import com.us150804.youlife.index.mvp.contract.AllServiceContract;
import com.us150804.youlife.index.mvp.model.AllServiceModel;
import com.us150804.youlife.index.mvp.model.AllServiceModel_Factory;
import com.us150804.youlife.index.mvp.presenter.AllServicePresenter;
import com.us150804.youlife.index.mvp.presenter.AllServicePresenter_Factory;
import com.us150804.youlife.index.mvp.view.activity.AllServiceActivity;
import com.us150804.youlife.index.mvp.view.activity.AllServiceActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAllServiceComponent implements AllServiceComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete model built from the repository manager, Gson and application; it is the input of the
   * module's contract-model provider below.
   */
  private Provider<AllServiceModel> allServiceModelProvider;

  private Provider<AllServiceContract.Model> provideAllServiceModelProvider;

  private Provider<AllServiceContract.View> provideAllServiceViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<AllServicePresenter> allServicePresenterProvider;

  /**
   * Private, so components come only from Builder.build(), which has already checked both
   * dependencies.
   */
  private DaggerAllServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order: each create() call captures the provider references
   * it receives, so a provider used as an argument must already be assigned or null would be
   * stored in its place.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // With DoubleCheck the first get() runs the factory and later calls return the same model for
    // this component; a second component makes its own.
    this.allServiceModelProvider = DoubleCheck.provider(AllServiceModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideAllServiceModelProvider = DoubleCheck.provider(AllServiceModule_ProvideAllServiceModelFactory.create(builder.allServiceModule, allServiceModelProvider));
    // Depends only on the module, with no other provider.
    this.provideAllServiceViewProvider = DoubleCheck.provider(AllServiceModule_ProvideAllServiceViewFactory.create(builder.allServiceModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter factory receives the contract model and view rather than AllServiceModel, plus
    // the four AppComponent values; DoubleCheck makes the presenter shared across inject calls on
    // this component.
    this.allServicePresenterProvider = DoubleCheck.provider(AllServicePresenter_Factory.create(provideAllServiceModelProvider, provideAllServiceViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(AllServiceActivity instance) {
    // A new members injector per call still reads the cached presenter provider, so the activity
    // always receives the same presenter from this component.
    AllServiceActivity_MembersInjector.create(allServicePresenterProvider).injectMembers(instance);
  }

  public static final class Builder {
    private AllServiceModule allServiceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both dependencies are checked here, so forgetting one fails at build time with the missing
     * type's canonical name in the message.
     */
    public AllServiceComponent build() {
      if (allServiceModule == null) {
        throw new IllegalStateException(AllServiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllServiceComponent(this);
    }

    public Builder allServiceModule(AllServiceModule allServiceModule) {
      // Null is rejected when passed, so build() can only fail for a setter that was never called.
      this.allServiceModule = Preconditions.checkNotNull(allServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter forwards to one AppComponent method; nothing is cached, and a null result throws
   * NullPointerException with the message below.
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

  /**
   * Read by the model factory; whether the same Gson comes back each time is up to AppComponent.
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

  /**
   * Read only by the presenter factory.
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
