/*
 * Assembles the objects behind WaterCardNewActivity and hands the activity a presenter. The
 * Builder collects a WaterCardNewModule and an AppComponent. initialize() then wires providers
 * bottom-up: adapters over AppComponent services, a cached model, the module's contract model and
 * view, and a cached presenter built from all of them. Because the model, view and presenter
 * providers cache their first value, one component instance yields one presenter no matter how
 * often inject() runs.
 */
package com.us150804.youlife.watercard.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.watercard.di.module.WaterCardNewModule;
import com.us150804.youlife.watercard.di.module.WaterCardNewModule_ProvideWaterCardNewModelFactory;
import com.us150804.youlife.watercard.di.module.WaterCardNewModule_ProvideWaterCardNewViewFactory;
import com.us150804.youlife.watercard.mvp.contract.WaterCardNewContract;
import com.us150804.youlife.watercard.mvp.model.WaterCardNewModel;
import com.us150804.youlife.watercard.mvp.model.WaterCardNewModel_Factory;
import com.us150804.youlife.watercard.mvp.presenter.WaterCardNewPresenter;
import com.us150804.youlife.watercard.mvp.presenter.WaterCardNewPresenter_Factory;
import com.us150804.youlife.watercard.mvp.view.activity.WaterCardNewActivity;
import com.us150804.youlife.watercard.mvp.view.activity.WaterCardNewActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerWaterCardNewComponent implements WaterCardNewComponent {
  /**
   * Adapter fields such as this one are not cached here, so every get() asks AppComponent again
   * and any caching is left to AppComponent.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck keeps the first model built, and later get() calls return that same instance.
   */
  private Provider<WaterCardNewModel> waterCardNewModelProvider;

  /**
   * The module receives the cached concrete model and exposes it as the contract type, so the
   * contract model and the concrete model are one object.
   */
  private Provider<WaterCardNewContract.Model> provideWaterCardNewModelProvider;

  /**
   * Needs only the module and no other provider; it is cached after the first call.
   */
  private Provider<WaterCardNewContract.View> provideWaterCardNewViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * The first inject() builds the presenter, and any later inject() on this component reuses it.
   */
  private Provider<WaterCardNewPresenter> waterCardNewPresenterProvider;

  private DaggerWaterCardNewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order because each factory captures the provider fields as they
   * are at that moment. Creating the model factory before the repository-manager adapter would
   * hand it a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These three adapters come first because the model factory takes them, and
    // applicationProvider is reused later by the presenter.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.waterCardNewModelProvider = DoubleCheck.provider(WaterCardNewModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideWaterCardNewModelProvider = DoubleCheck.provider(WaterCardNewModule_ProvideWaterCardNewModelFactory.create(builder.waterCardNewModule, waterCardNewModelProvider));
    this.provideWaterCardNewViewProvider = DoubleCheck.provider(WaterCardNewModule_ProvideWaterCardNewViewFactory.create(builder.waterCardNewModule));
    // The remaining adapters feed only the presenter, so they can follow the model and view.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The DoubleCheck wrap makes the presenter a single instance per component, shared by the
    // model and view providers it reads.
    this.waterCardNewPresenterProvider = DoubleCheck.provider(WaterCardNewPresenter_Factory.create(provideWaterCardNewModelProvider, provideWaterCardNewViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(WaterCardNewActivity instance) {
    // A new members injector is made per call, but it reads the cached presenter provider, so two
    // activities injected through one component share a presenter.
    WaterCardNewActivity_MembersInjector.create(waterCardNewPresenterProvider).injectMembers(instance);
  }

  /**
   * Setters fail at once on null with a NullPointerException. build() fails with
   * IllegalStateException naming any input left unset.
   */
  public static final class Builder {
    private WaterCardNewModule waterCardNewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so with both inputs missing the message names
     * WaterCardNewModule. Each call returns a new component with its own caches, while the module
     * and AppComponent objects are shared.
     */
    public WaterCardNewComponent build() {
      if (waterCardNewModule == null) {
        throw new IllegalStateException(WaterCardNewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWaterCardNewComponent(this);
    }

    public Builder waterCardNewModule(WaterCardNewModule waterCardNewModule) {
      // Calling this twice keeps the last module passed.
      this.waterCardNewModule = Preconditions.checkNotNull(waterCardNewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * get() rejects a null result from AppComponent with a NullPointerException carrying the message
   * below, instead of passing null on to the presenter.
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
   * Same null check for application(), whose provider serves both the model and the presenter.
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

  /**
   * Same null check for gson(), used only by the model.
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

  /**
   * Same null check for imageLoader(), used only by the presenter.
   */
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
   * Same null check for repositoryManager(), used only by the model.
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
   * Same null check for rxErrorHandler(), used only by the presenter.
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
