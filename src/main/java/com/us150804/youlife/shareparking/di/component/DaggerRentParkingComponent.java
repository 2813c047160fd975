/*
 * Wires the rent-parking screen: a Builder takes a RentParkingModule and an AppComponent, build
 * checks both, and the constructor links them into providers. The six app-wide objects are read
 * from the AppComponent on every request. The model, the module's Model and View bindings and the
 * presenter are wrapped in DoubleCheck, so each is created once per component and then reused.
 * inject passes the cached presenter provider to the activity's members injector.
 */
package com.us150804.youlife.shareparking.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.shareparking.di.module.RentParkingModule;
import com.us150804.youlife.shareparking.di.module.RentParkingModule_ProvideRentParkingModelFactory;
import com.us150804.youlife.shareparking.di.module.RentParkingModule_ProvideRentParkingViewFactory;
import com.us150804.youlife.shareparking.mvp.contract.RentParkingContract;
import com.us150804.youlife.shareparking.mvp.model.RentParkingModel;
import com.us150804.youlife.shareparking.mvp.model.RentParkingModel_Factory;
import com.us150804.youlife.shareparking.mvp.presenter.RentParkingPresenter;
import com.us150804.youlife.shareparking.mvp.presenter.RentParkingPresenter_Factory;
import com.us150804.youlife.shareparking.mvp.view.activity.RentParkingActivity;
import com.us150804.youlife.shareparking.mvp.view.activity.RentParkingActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerRentParkingComponent implements RentParkingComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RentParkingModel> rentParkingModelProvider;

  private Provider<RentParkingContract.Model> provideRentParkingModelProvider;

  private Provider<RentParkingContract.View> provideRentParkingViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<RentParkingPresenter> rentParkingPresenterProvider;

  /**
   * This constructor is private, so an instance exists only through Builder.build, which has
   * already checked that both the module and the AppComponent are set.
   */
  private DaggerRentParkingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These adapters keep no value: each get asks the AppComponent again and fails with a
    // NullPointerException if it returns null.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck makes the model a single instance per component, built on the first get from the
    // three app-wide providers above.
    this.rentParkingModelProvider = DoubleCheck.provider(RentParkingModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The contract Model comes from the module's binding fed with the cached RentParkingModel, and
    // it is cached once per component as well.
    this.provideRentParkingModelProvider = DoubleCheck.provider(RentParkingModule_ProvideRentParkingModelFactory.create(builder.rentParkingModule, rentParkingModelProvider));
    // The View needs nothing but the module, so it is whatever the module supplies; like the
    // Model, it is cached after the first get.
    this.provideRentParkingViewProvider = DoubleCheck.provider(RentParkingModule_ProvideRentParkingViewFactory.create(builder.rentParkingModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter is cached as well, so every inject call on this component hands out the same
    // presenter with the same Model and View.
    this.rentParkingPresenterProvider = DoubleCheck.provider(RentParkingPresenter_Factory.create(provideRentParkingModelProvider, provideRentParkingViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(RentParkingActivity instance) {
    // A new members injector is made on each call, but it wraps the cached presenter provider, so
    // no second presenter is built.
    RentParkingActivity_MembersInjector.create(rentParkingPresenterProvider).injectMembers(instance);
  }

  /**
   * Collects the two required parts. Each setter rejects null at once with a NullPointerException,
   * and a later call to the same setter replaces the earlier value.
   */
  public static final class Builder {
    private RentParkingModule rentParkingModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A part that was never set is reported here as an IllegalStateException naming its class,
     * with the module checked first. Each successful build yields a separate component with its
     * own cached objects.
     */
    public RentParkingComponent build() {
      if (rentParkingModule == null) {
        throw new IllegalStateException(RentParkingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRentParkingComponent(this);
    }

    public Builder rentParkingModule(RentParkingModule rentParkingModule) {
      this.rentParkingModule = Preconditions.checkNotNull(rentParkingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent method to a Provider; the other five nested classes below do the same
   * for their own types.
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
