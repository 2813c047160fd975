/*
 * Assembles the objects TakeWaterOrderActivity needs and injects its presenter. The Builder takes
 * a TakeWaterOrderModule and the shared AppComponent; build() refuses if either is missing, and
 * the constructor runs initialize once to link every provider. Shared objects are read from
 * AppComponent through adapter providers on each request. The model, its contract-typed alias, the
 * view and the presenter sit behind DoubleCheck and are created at most once per component. The
 * chain runs from AppComponent objects into the model, from the model and module view into the
 * presenter, and from the presenter into the activity. Only after build() succeeds can inject be
 * called.
 */
package com.us150804.youlife.ordermanager.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.ordermanager.di.module.TakeWaterOrderModule;
import com.us150804.youlife.ordermanager.di.module.TakeWaterOrderModule_ProvideTakeWaterOrderModelFactory;
import com.us150804.youlife.ordermanager.di.module.TakeWaterOrderModule_ProvideTakeWaterOrderViewFactory;
import com.us150804.youlife.ordermanager.mvp.contract.TakeWaterOrderContract;
import com.us150804.youlife.ordermanager.mvp.model.TakeWaterOrderModel;
import com.us150804.youlife.ordermanager.mvp.model.TakeWaterOrderModel_Factory;
import com.us150804.youlife.ordermanager.mvp.presenter.TakeWaterOrderPresenter;
import com.us150804.youlife.ordermanager.mvp.presenter.TakeWaterOrderPresenter_Factory;
import com.us150804.youlife.ordermanager.mvp.view.activity.TakeWaterOrderActivity;
import com.us150804.youlife.ordermanager.mvp.view.activity.TakeWaterOrderActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds no mutable state after construction; one component gives every injected activity the same
 * presenter, so separate components are what keep presenters apart.
 */
public final class DaggerTakeWaterOrderComponent implements TakeWaterOrderComponent {
  /**
   * Uncached: each get() reaches through to AppComponent.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Created on first use from the three providers above, then reused.
   */
  private Provider<TakeWaterOrderModel> takeWaterOrderModelProvider;

  /**
   * Wraps the cached concrete model through the module and caches the result too.
   */
  private Provider<TakeWaterOrderContract.Model> provideTakeWaterOrderModelProvider;

  /**
   * Reads the view from the module once; later requests get the same view.
   */
  private Provider<TakeWaterOrderContract.View> provideTakeWaterOrderViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Single presenter per component, built on the first inject.
   */
  private Provider<TakeWaterOrderPresenter> takeWaterOrderPresenterProvider;

  /**
   * Reached only through build(), which has already checked both inputs.
   */
  private DaggerTakeWaterOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order is required: each create call copies the provider references it receives, so
   * a provider assigned later would be seen as null; the three AppComponent adapters therefore
   * precede the model, and all dependencies precede the presenter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // No model exists yet; DoubleCheck defers the factory until the first get() and returns the
    // same model on every later call.
    this.takeWaterOrderModelProvider = DoubleCheck.provider(TakeWaterOrderModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideTakeWaterOrderModelProvider = DoubleCheck.provider(TakeWaterOrderModule_ProvideTakeWaterOrderModelFactory.create(builder.takeWaterOrderModule, takeWaterOrderModelProvider));
    // takeWaterOrderModule is non-null here because build() checked it.
    this.provideTakeWaterOrderViewProvider = DoubleCheck.provider(TakeWaterOrderModule_ProvideTakeWaterOrderViewFactory.create(builder.takeWaterOrderModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Example: the first inject calls get() here, which builds the contract model, the view and
    // then the presenter with four app-wide objects; a second inject returns that same presenter.
    this.takeWaterOrderPresenterProvider = DoubleCheck.provider(TakeWaterOrderPresenter_Factory.create(provideTakeWaterOrderModelProvider, provideTakeWaterOrderViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(TakeWaterOrderActivity instance) {
    // Allocates a new members injector each call; the presenter itself comes from the cached
    // provider.
    TakeWaterOrderActivity_MembersInjector.create(takeWaterOrderPresenterProvider).injectMembers(instance);
  }

  /**
   * Set both fields, then call build(); passing null to either setter throws NullPointerException
   * immediately.
   */
  public static final class Builder {
    private TakeWaterOrderModule takeWaterOrderModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * If both are unset, the module check fires first and its name is in the message.
     */
    public TakeWaterOrderComponent build() {
      if (takeWaterOrderModule == null) {
        throw new IllegalStateException(TakeWaterOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTakeWaterOrderComponent(this);
    }

    public Builder takeWaterOrderModule(TakeWaterOrderModule takeWaterOrderModule) {
      this.takeWaterOrderModule = Preconditions.checkNotNull(takeWaterOrderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Every adapter stores the AppComponent and queries it on each get(); a null return throws
   * NullPointerException carrying the shown message.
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
   * Application goes to both the model and the presenter, Gson and the repository manager only to
   * the model, and the other three adapters only to the presenter.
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
