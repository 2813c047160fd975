/*
 * Dagger component that builds the object graph for the car report list screen and injects a
 * CarReportListPresenter into CarReportListActivity. The graph is created once in initialize from
 * two inputs held by the Builder: CarReportListModule, which supplies the contract model and view,
 * and AppComponent, whose repository manager, Gson, application, error handler, image loader and
 * app manager are exposed through private adapter providers. The model, the two module bindings
 * and the presenter are memoised by DoubleCheck per component instance, while the adapters go back
 * to AppComponent on each request. build() refuses to run unless both inputs are set.
 */
package com.us150804.youlife.index.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.index.di.module.CarReportListModule;
import com.us150804.youlife.index.di.module.CarReportListModule_ProvideCarReportListModelFactory;
import com.us150804.youlife.index.di.module.CarReportListModule_ProvideCarReportListViewFactory;
import com.us150804.youlife.index.mvp.contract.CarReportListContract;
import com.us150804.youlife.index.mvp.model.CarReportListModel;
import com.us150804.youlife.index.mvp.model.CarReportListModel_Factory;
import com.us150804.youlife.index.mvp.presenter.CarReportListPresenter;
import com.us150804.youlife.index.mvp.presenter.CarReportListPresenter_Factory;
import com.us150804.youlife.index.mvp.view.activity.CarReportListActivity;
import com.us150804.youlife.index.mvp.view.activity.CarReportListActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCarReportListComponent implements CarReportListComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Provider of the concrete CarReportListModel; only the module's contract-model factory reads
   * it.
   */
  private Provider<CarReportListModel> carReportListModelProvider;

  private Provider<CarReportListContract.Model> provideCarReportListModelProvider;

  private Provider<CarReportListContract.View> provideCarReportListViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<CarReportListPresenter> carReportListPresenterProvider;

  /**
   * Reachable only from Builder.build(), so initialize always sees a non-null module and
   * AppComponent.
   */
  private DaggerCarReportListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order follows the dependencies: the three AppComponent adapters come before the
   * model, the model before the module binding that wraps it, and every presenter input before the
   * presenter provider, since each create() keeps the reference passed to it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // Example of the caching: two get() calls on this provider return one CarReportListModel, but
    // a second DaggerCarReportListComponent builds another.
    this.carReportListModelProvider = DoubleCheck.provider(CarReportListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideCarReportListModelProvider = DoubleCheck.provider(CarReportListModule_ProvideCarReportListModelFactory.create(builder.carReportListModule, carReportListModelProvider));
    // The view binding needs only the module instance.
    this.provideCarReportListViewProvider = DoubleCheck.provider(CarReportListModule_ProvideCarReportListViewFactory.create(builder.carReportListModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Six inputs in the order CarReportListPresenter_Factory.create takes them: the first two come
    // from the module, the last four from AppComponent.
    this.carReportListPresenterProvider = DoubleCheck.provider(CarReportListPresenter_Factory.create(provideCarReportListModelProvider, provideCarReportListViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(CarReportListActivity instance) {
    // Only the presenter is injected into the activity here; since its provider is memoised,
    // repeated inject calls on this component hand over the same presenter.
    CarReportListActivity_MembersInjector.create(carReportListPresenterProvider).injectMembers(instance);
  }

  public static final class Builder {
    private CarReportListModule carReportListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Validation happens once here rather than in initialize, so a missing input surfaces as
     * IllegalStateException naming the type.
     */
    public CarReportListComponent build() {
      if (carReportListModule == null) {
        throw new IllegalStateException(CarReportListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCarReportListComponent(this);
    }

    public Builder carReportListModule(CarReportListModule carReportListModule) {
      // checkNotNull throws at once on null, leaving the null test in build() for setters never
      // called.
      this.carReportListModule = Preconditions.checkNotNull(carReportListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridge from AppComponent.appManager() to Provider; the value is fetched anew on every get()
   * and a null result throws NullPointerException.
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
   * Shared by the model factory and the presenter factory; both get the application through this
   * adapter.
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

  /**
   * Input to the model factory only, never to the presenter directly.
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
   * Feeds just the presenter factory.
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
