/*
 * Dagger component that wires the records-detail screen and injects its presenter into
 * RecordsDetailActivity. Builder gathers a RecordsDetailModule and the shared AppComponent, and
 * build throws if either is absent. initialize creates the providers in dependency order:
 * AppComponent services through delegating classes, RecordsDetailModel from the repository
 * manager, Gson and Application, then the module's Model and View bindings, and finally the
 * presenter built from those with the error handler, image loader and app manager.
 * DoubleCheck-wrapped providers keep one instance per component, and delegated services are
 * requested from AppComponent whenever a factory asks.
 */
package com.us150804.youlife.propertypay.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.propertypay.di.module.RecordsDetailModule;
import com.us150804.youlife.propertypay.di.module.RecordsDetailModule_ProvideRecordsDetailModelFactory;
import com.us150804.youlife.propertypay.di.module.RecordsDetailModule_ProvideRecordsDetailViewFactory;
import com.us150804.youlife.propertypay.mvp.contract.RecordsDetailContract;
import com.us150804.youlife.propertypay.mvp.model.RecordsDetailModel;
import com.us150804.youlife.propertypay.mvp.model.RecordsDetailModel_Factory;
import com.us150804.youlife.propertypay.mvp.presenter.RecordsDetailPresenter;
import com.us150804.youlife.propertypay.mvp.presenter.RecordsDetailPresenter_Factory;
import com.us150804.youlife.propertypay.mvp.view.activity.RecordsDetailActivity;
import com.us150804.youlife.propertypay.mvp.view.activity.RecordsDetailActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerRecordsDetailComponent implements RecordsDetailComponent {
  /**
   * Delegates to AppComponent.repositoryManager() on each get. It is consumed only by the model
   * factory, which runs once because the model is memoized.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RecordsDetailModel> recordsDetailModelProvider;

  /**
   * The contract-typed Model the presenter actually receives. It is produced by the module from
   * the cached concrete model and is itself cached.
   */
  private Provider<RecordsDetailContract.Model> provideRecordsDetailModelProvider;

  /**
   * Supplied only by the module instance given to the builder. The first value it returns is kept
   * for the component's lifetime.
   */
  private Provider<RecordsDetailContract.View> provideRecordsDetailViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Lazily creates one RecordsDetailPresenter on the first get, and every later injection through
   * this component reuses it.
   */
  private Provider<RecordsDetailPresenter> recordsDetailPresenterProvider;

  private DaggerRecordsDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    // Returns a fresh Builder; a new component must be built from it for each independent graph.
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.recordsDetailModelProvider = DoubleCheck.provider(RecordsDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Joins the module with the concrete model provider, so the module decides how
    // RecordsDetailModel is exposed as the contract's Model.
    this.provideRecordsDetailModelProvider = DoubleCheck.provider(RecordsDetailModule_ProvideRecordsDetailModelFactory.create(builder.recordsDetailModule, recordsDetailModelProvider));
    this.provideRecordsDetailViewProvider = DoubleCheck.provider(RecordsDetailModule_ProvideRecordsDetailViewFactory.create(builder.recordsDetailModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // All six inputs are providers rather than values, so nothing is constructed here.
    // Construction happens when the presenter is first requested during inject.
    this.recordsDetailPresenterProvider = DoubleCheck.provider(RecordsDetailPresenter_Factory.create(provideRecordsDetailModelProvider, provideRecordsDetailViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(RecordsDetailActivity instance) {
    // Wraps the cached presenter provider in a members injector and applies it to the activity,
    // creating the presenter on the first call.
    RecordsDetailActivity_MembersInjector.create(recordsDetailPresenterProvider).injectMembers(instance);
  }

  public static final class Builder {
    private RecordsDetailModule recordsDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The guard order means a builder missing both inputs reports RecordsDetailModule first.
     */
    public RecordsDetailComponent build() {
      if (recordsDetailModule == null) {
        throw new IllegalStateException(RecordsDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRecordsDetailComponent(this);
    }

    public Builder recordsDetailModule(RecordsDetailModule recordsDetailModule) {
      // checkNotNull throws NullPointerException for a null module, so build never sees one that
      // was set explicitly to null.
      this.recordsDetailModule = Preconditions.checkNotNull(recordsDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.appManager() to a Provider; sibling classes do the same for the other five
   * AppComponent methods used here.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null from AppComponent fails at this point with NullPointerException and this message,
      // rather than reaching the presenter factory.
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
