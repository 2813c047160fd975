/*
 * Builds the dependency graph for the order hub activity and hands it its presenter. Builder
 * collects a MyOrderModule and the app-wide AppComponent, build() checks both, and the constructor
 * wires every provider once in initialize. App-wide objects are fetched from AppComponent through
 * small adapter providers. The model, the contract-typed model and view, and the presenter are
 * wrapped in DoubleCheck, so each is created once per component. Objects flow from AppComponent
 * into the model, from the model and the module's view into the presenter, and from the presenter
 * into the activity through inject.
 */
package com.us150804.youlife.ordermanager.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.ordermanager.di.module.MyOrderModule;
import com.us150804.youlife.ordermanager.di.module.MyOrderModule_ProvideMyOrderModelFactory;
import com.us150804.youlife.ordermanager.di.module.MyOrderModule_ProvideMyOrderViewFactory;
import com.us150804.youlife.ordermanager.mvp.contract.MyOrderContract;
import com.us150804.youlife.ordermanager.mvp.model.MyOrderModel;
import com.us150804.youlife.ordermanager.mvp.model.MyOrderModel_Factory;
import com.us150804.youlife.ordermanager.mvp.presenter.MyOrderPresenter;
import com.us150804.youlife.ordermanager.mvp.presenter.MyOrderPresenter_Factory;
import com.us150804.youlife.ordermanager.mvp.view.activity.MyOrderActivity;
import com.us150804.youlife.ordermanager.mvp.view.activity.MyOrderActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fields are written only in initialize, so the graph is fixed after construction; calling inject
 * twice on one component gives both activities the same presenter.
 */
public final class DaggerMyOrderComponent implements MyOrderComponent {
  /**
   * AppComponent adapters cache nothing; each get() asks AppComponent again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached model; the contract-typed provider below wraps it, so both yield the same object.
   */
  private Provider<MyOrderModel> myOrderModelProvider;

  private Provider<MyOrderContract.Model> provideMyOrderModelProvider;

  private Provider<MyOrderContract.View> provideMyOrderViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Created on the first inject, then reused.
   */
  private Provider<MyOrderPresenter> myOrderPresenterProvider;

  /**
   * Private, so only build(), after its null checks, can create the graph.
   */
  private DaggerMyOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory keeps the provider values it is given at create time, so every
   * provider must be assigned before the step that passes it on; moving the model factory above
   * the three AppComponent adapters would hand it null providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // Nothing is built here; the first get() asks the model factory for a model from the
    // repository manager, Gson and Application, and DoubleCheck returns that same model
    // afterwards.
    this.myOrderModelProvider = DoubleCheck.provider(MyOrderModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMyOrderModelProvider = DoubleCheck.provider(MyOrderModule_ProvideMyOrderModelFactory.create(builder.myOrderModule, myOrderModelProvider));
    this.provideMyOrderViewProvider = DoubleCheck.provider(MyOrderModule_ProvideMyOrderViewFactory.create(builder.myOrderModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The first two providers feed the presenter constructor and the other four its injected
    // fields, matching the factory's parameter order.
    this.myOrderPresenterProvider = DoubleCheck.provider(MyOrderPresenter_Factory.create(provideMyOrderModelProvider, provideMyOrderViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(MyOrderActivity instance) {
    // A fresh members injector is made per call, but it reads the cached presenter provider, so
    // the first inject resolves the whole chain from presenter down to model.
    MyOrderActivity_MembersInjector.create(myOrderPresenterProvider).injectMembers(instance);
  }

  /**
   * Each setter rejects null at once with NullPointerException, so build() only throws for a
   * setter that was never called; the module is checked first, so with both missing the message
   * names the module.
   */
  public static final class Builder {
    private MyOrderModule myOrderModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public MyOrderComponent build() {
      if (myOrderModule == null) {
        throw new IllegalStateException(MyOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyOrderComponent(this);
    }

    public Builder myOrderModule(MyOrderModule myOrderModule) {
      this.myOrderModule = Preconditions.checkNotNull(myOrderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter holds the AppComponent and calls it on every get(); a null result throws
   * NullPointerException with the shown message rather than entering the graph.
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
   * The Application feeds both the model and the presenter; Gson and the repository manager feed
   * only the model, and the other three adapters only the presenter.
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
