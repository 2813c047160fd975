/*
 * Builds the dependency graph for the water detail screen. The Builder takes a WaterDetailModule
 * and the AppComponent, build() checks both, and initialize() chains AppComponent lookups through
 * the model and view to the presenter, plus a separate grid adapter provider. inject() gives
 * WaterDetailActivity's members injector both the presenter and the adapter provider. The model,
 * view, presenter and adapter are each wrapped in DoubleCheck, so every one of them is created
 * once per component instance, while the AppComponent adapters are re-queried on every get().
 */
package com.us150804.youlife.bluetoothwater.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.bluetoothwater.di.module.WaterDetailModule;
import com.us150804.youlife.bluetoothwater.di.module.WaterDetailModule_ProvideWaterDetailModelFactory;
import com.us150804.youlife.bluetoothwater.di.module.WaterDetailModule_ProvideWaterDetailViewFactory;
import com.us150804.youlife.bluetoothwater.di.module.WaterDetailModule_ProvideWaterMoneyGridAdapterFactory;
import com.us150804.youlife.bluetoothwater.mvp.contract.WaterDetailContract;
import com.us150804.youlife.bluetoothwater.mvp.model.WaterDetailModel;
import com.us150804.youlife.bluetoothwater.mvp.model.WaterDetailModel_Factory;
import com.us150804.youlife.bluetoothwater.mvp.presenter.WaterDetailPresenter;
import com.us150804.youlife.bluetoothwater.mvp.presenter.WaterDetailPresenter_Factory;
import com.us150804.youlife.bluetoothwater.mvp.view.activity.WaterDetailActivity;
import com.us150804.youlife.bluetoothwater.mvp.view.activity.WaterDetailActivity_MembersInjector;
import com.us150804.youlife.bluetoothwater.mvp.view.adapter.WaterMoneyGridAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerWaterDetailComponent implements WaterDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Supplies the concrete WaterDetailModel; the contract-model provider passes this single cached
   * instance to the module's model method, which itself runs at most once.
   */
  private Provider<WaterDetailModel> waterDetailModelProvider;

  private Provider<WaterDetailContract.Model> provideWaterDetailModelProvider;

  private Provider<WaterDetailContract.View> provideWaterDetailViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<WaterDetailPresenter> waterDetailPresenterProvider;

  /**
   * Comes from the module alone and shares no provider with the presenter, so the grid adapter is
   * created independently of the model and view.
   */
  private Provider<WaterMoneyGridAdapter> provideWaterMoneyGridAdapterProvider;

  /**
   * Private, so the only path here is Builder.build(), after both required inputs have passed
   * their null checks.
   */
  private DaggerWaterDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These three adapters must exist before the model factory, because create() stores the
    // provider references it receives; swapping the order would pass null and fail only when the
    // model is first requested.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck makes the first get() build the model and every later get() return it, with
    // locking so concurrent first calls still produce a single instance.
    this.waterDetailModelProvider = DoubleCheck.provider(WaterDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideWaterDetailModelProvider = DoubleCheck.provider(WaterDetailModule_ProvideWaterDetailModelFactory.create(builder.waterDetailModule, waterDetailModelProvider));
    // The view is whatever the module supplies on its first call, and it is cached for the life of
    // the component.
    this.provideWaterDetailViewProvider = DoubleCheck.provider(WaterDetailModule_ProvideWaterDetailViewFactory.create(builder.waterDetailModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Built from six providers assigned above; applicationProvider feeds both the model and the
    // presenter. For example, the first inject() creates the model, view and presenter together,
    // and later inject() calls on this component reuse them.
    this.waterDetailPresenterProvider = DoubleCheck.provider(WaterDetailPresenter_Factory.create(provideWaterDetailModelProvider, provideWaterDetailViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // Placed after the presenter only by choice, since neither depends on the other; it still has
    // to follow nothing but the module, which the builder guarantees.
    this.provideWaterMoneyGridAdapterProvider = DoubleCheck.provider(WaterDetailModule_ProvideWaterMoneyGridAdapterFactory.create(builder.waterDetailModule));
  }

  @Override
  public void inject(WaterDetailActivity instance) {
    // Builds a fresh members injector per call, but both providers are cached, so repeated
    // injection through one component sets the same presenter and the same adapter each time.
    WaterDetailActivity_MembersInjector.create(waterDetailPresenterProvider, provideWaterMoneyGridAdapterProvider).injectMembers(instance);
  }

  public static final class Builder {
    private WaterDetailModule waterDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module check comes before the AppComponent check, so with both unset the
     * IllegalStateException names only the module.
     */
    public WaterDetailComponent build() {
      if (waterDetailModule == null) {
        throw new IllegalStateException(WaterDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWaterDetailComponent(this);
    }

    public Builder waterDetailModule(WaterDetailModule waterDetailModule) {
      // Rejects null immediately with a NullPointerException; a second call replaces the stored
      // module.
      this.waterDetailModule = Preconditions.checkNotNull(waterDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards each get() to AppComponent.appManager() with no caching of its own; a null return
   * throws NullPointerException with the message given.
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
   * Same forwarding pattern for Gson: no caching here, so instance reuse depends entirely on
   * AppComponent.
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
