/*
 * Dagger component that supplies RentDetailActivity with its presenter, given a RentDetailModule
 * and an AppComponent. Both must be handed to the Builder before build, and the constructor then
 * runs initialize to wire the graph. Six adapter classes fetch shared objects from AppComponent
 * and reject null on every get. The model, the module's model and view bindings and the presenter
 * come from DoubleCheck-wrapped factories that keep their first result. A single component
 * therefore produces one model and one presenter across any number of inject calls.
 */
package com.us150804.youlife.rentcarport.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.rentcarport.di.module.RentDetailModule;
import com.us150804.youlife.rentcarport.di.module.RentDetailModule_ProvideRentDetailModelFactory;
import com.us150804.youlife.rentcarport.di.module.RentDetailModule_ProvideRentDetailViewFactory;
import com.us150804.youlife.rentcarport.mvp.contract.RentDetailContract;
import com.us150804.youlife.rentcarport.mvp.model.RentDetailModel;
import com.us150804.youlife.rentcarport.mvp.model.RentDetailModel_Factory;
import com.us150804.youlife.rentcarport.mvp.presenter.RentDetailPresenter;
import com.us150804.youlife.rentcarport.mvp.presenter.RentDetailPresenter_Factory;
import com.us150804.youlife.rentcarport.mvp.view.activity.RentDetailActivity;
import com.us150804.youlife.rentcarport.mvp.view.activity.RentDetailActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerRentDetailComponent implements RentDetailComponent {
  /**
   * Adapter-backed: every get goes back to AppComponent, with no caching at this level.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete model held by DoubleCheck; the following field hands the same object out as
   * RentDetailContract.Model via the module.
   */
  private Provider<RentDetailModel> rentDetailModelProvider;

  private Provider<RentDetailContract.Model> provideRentDetailModelProvider;

  private Provider<RentDetailContract.View> provideRentDetailViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached presenter; every inject on this component receives this one instance.
   */
  private Provider<RentDetailPresenter> rentDetailPresenterProvider;

  /**
   * Reachable only from Builder.build, once the module and AppComponent are known to be set.
   */
  private DaggerRentDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Fields are assigned before any factory that takes them, since create captures the value
    // present at that moment and an unassigned field would pass null.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // The model needs the repository manager, Gson and the Application, all reached through
    // adapters.
    this.rentDetailModelProvider = DoubleCheck.provider(RentDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideRentDetailModelProvider = DoubleCheck.provider(RentDetailModule_ProvideRentDetailModelFactory.create(builder.rentDetailModule, rentDetailModelProvider));
    // The view binding is taken from the module and depends on nothing else.
    this.provideRentDetailViewProvider = DoubleCheck.provider(RentDetailModule_ProvideRentDetailViewFactory.create(builder.rentDetailModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Arguments follow RentDetailPresenter_Factory.create: contract model and view, then error
    // handler, application, image loader and app manager.
    this.rentDetailPresenterProvider = DoubleCheck.provider(RentDetailPresenter_Factory.create(provideRentDetailModelProvider, provideRentDetailViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(RentDetailActivity instance) {
    // Applies the members injector, built over the cached presenter provider, to the given
    // activity.
    RentDetailActivity_MembersInjector.create(rentDetailPresenterProvider).injectMembers(instance);
  }

  public static final class Builder {
    private RentDetailModule rentDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public RentDetailComponent build() {
      // The module check comes first, so if both inputs are missing the error names the module.
      if (rentDetailModule == null) {
        throw new IllegalStateException(RentDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRentDetailComponent(this);
    }

    public Builder rentDetailModule(RentDetailModule rentDetailModule) {
      // Rejects null here with a NullPointerException instead of waiting for build.
      this.rentDetailModule = Preconditions.checkNotNull(rentDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Returns AppComponent.appManager() and fails with the given message when it is null; the five
   * adapters that follow do the same for their own types.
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
