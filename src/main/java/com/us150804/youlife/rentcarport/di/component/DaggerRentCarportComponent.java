/*
 * Dagger component that builds RentCarportActivity's presenter from a RentCarportModule and an
 * AppComponent. The Builder must receive both before build, and the constructor then runs
 * initialize to wire the providers. Six adapter classes pull shared objects from AppComponent and
 * null-check them on each get. DoubleCheck-wrapped factories build the model, the module's model
 * and view bindings and the presenter. Since DoubleCheck caches the first result, one component
 * instance yields one model, one view binding and one presenter however often inject runs.
 */
package com.us150804.youlife.rentcarport.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.rentcarport.di.module.RentCarportModule;
import com.us150804.youlife.rentcarport.di.module.RentCarportModule_ProvideRentCarportModelFactory;
import com.us150804.youlife.rentcarport.di.module.RentCarportModule_ProvideRentCarportViewFactory;
import com.us150804.youlife.rentcarport.mvp.contract.RentCarportContract;
import com.us150804.youlife.rentcarport.mvp.model.RentCarportModel;
import com.us150804.youlife.rentcarport.mvp.model.RentCarportModel_Factory;
import com.us150804.youlife.rentcarport.mvp.presenter.RentCarportPresenter;
import com.us150804.youlife.rentcarport.mvp.presenter.RentCarportPresenter_Factory;
import com.us150804.youlife.rentcarport.mvp.view.activity.RentCarportActivity;
import com.us150804.youlife.rentcarport.mvp.view.activity.RentCarportActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerRentCarportComponent implements RentCarportComponent {
  /**
   * Adapter providers like this one call AppComponent on every get and cache nothing themselves.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The concrete model, cached by DoubleCheck; the next field exposes the same object under the
   * contract type through the module.
   */
  private Provider<RentCarportModel> rentCarportModelProvider;

  private Provider<RentCarportContract.Model> provideRentCarportModelProvider;

  private Provider<RentCarportContract.View> provideRentCarportViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached presenter, so repeated inject calls on one component hand out the same instance.
   */
  private Provider<RentCarportPresenter> rentCarportPresenterProvider;

  /**
   * Private: the only way in is Builder.build, after both inputs have been checked.
   */
  private DaggerRentCarportComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: each provider field must be assigned before a later line passes it to a
    // factory, because create receives the field's current value and would otherwise get null.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // The model is built from the repository manager, Gson and the Application, each fetched
    // through its adapter.
    this.rentCarportModelProvider = DoubleCheck.provider(RentCarportModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideRentCarportModelProvider = DoubleCheck.provider(RentCarportModule_ProvideRentCarportModelFactory.create(builder.rentCarportModule, rentCarportModelProvider));
    // The view binding comes from the module alone and needs nothing from AppComponent.
    this.provideRentCarportViewProvider = DoubleCheck.provider(RentCarportModule_ProvideRentCarportViewFactory.create(builder.rentCarportModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter factory takes the contract model and view plus four AppComponent objects, in
    // the order RentCarportPresenter_Factory.create declares.
    this.rentCarportPresenterProvider = DoubleCheck.provider(RentCarportPresenter_Factory.create(provideRentCarportModelProvider, provideRentCarportViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(RentCarportActivity instance) {
    // Wraps the cached presenter provider in the activity's members injector and applies it to the
    // given activity.
    RentCarportActivity_MembersInjector.create(rentCarportPresenterProvider).injectMembers(instance);
  }

  public static final class Builder {
    private RentCarportModule rentCarportModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public RentCarportComponent build() {
      // The module is checked before the AppComponent, so when both are missing the message names
      // the module.
      if (rentCarportModule == null) {
        throw new IllegalStateException(RentCarportModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRentCarportComponent(this);
    }

    public Builder rentCarportModule(RentCarportModule rentCarportModule) {
      // checkNotNull throws at once on null, so a null argument fails here rather than later at
      // build.
      this.rentCarportModule = Preconditions.checkNotNull(rentCarportModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Returns AppComponent.appManager() and throws NullPointerException with the given message if
   * that is null; the other five adapters below work the same way for their own objects.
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
