/*
 * Supplies a HouseInfoOwnerActivity with a presenter by assembling providers from a
 * HouseInfoOwnerModule and an AppComponent. The Builder requires both, the constructor runs
 * initialize to chain the providers from the model up to the presenter, and inject reads the
 * presenter and passes it to the activity's members injector. The repository manager, Gson,
 * Application, error handler, image loader and app manager come through pass-through adapters.
 * Everything specific to this screen is cached so that it is created lazily and only once per
 * component.
 */
package com.us150804.youlife.mine.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.mine.di.module.HouseInfoOwnerModule;
import com.us150804.youlife.mine.di.module.HouseInfoOwnerModule_ProvideHouseInfoOwnerModelFactory;
import com.us150804.youlife.mine.di.module.HouseInfoOwnerModule_ProvideHouseInfoOwnerViewFactory;
import com.us150804.youlife.mine.mvp.contract.HouseInfoOwnerContract;
import com.us150804.youlife.mine.mvp.model.HouseInfoOwnerModel;
import com.us150804.youlife.mine.mvp.model.HouseInfoOwnerModel_Factory;
import com.us150804.youlife.mine.mvp.presenter.HouseInfoOwnerPresenter;
import com.us150804.youlife.mine.mvp.presenter.HouseInfoOwnerPresenter_Factory;
import com.us150804.youlife.mine.mvp.view.activity.HouseInfoOwnerActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHouseInfoOwnerComponent implements HouseInfoOwnerComponent {
  // Pass-through adapter fields: they hold the AppComponent and call it on each get(), with no
  // DoubleCheck around them.
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  // Holds the concrete model. Its only consumer is the module's model factory, which exposes the
  // model as HouseInfoOwnerContract.Model.
  private Provider<HouseInfoOwnerModel> houseInfoOwnerModelProvider;

  private Provider<HouseInfoOwnerContract.Model> provideHouseInfoOwnerModelProvider;

  private Provider<HouseInfoOwnerContract.View> provideHouseInfoOwnerViewProvider;

  // The final provider that inject reads; caching it with DoubleCheck means every activity
  // injected through this component shares one presenter.
  private Provider<HouseInfoOwnerPresenter> houseInfoOwnerPresenterProvider;

  private DaggerHouseInfoOwnerComponent(Builder builder) {
    initialize(builder);
  }

  // Gives the only public route to a component, because both the component constructor and the
  // Builder constructor are private.
  public static Builder builder() {
    return new Builder();
  }

  // The three adapters are created first because the model factory needs all of them. The model
  // provider must exist before the module's model factory, and all six inputs must be assigned
  // before the presenter factory. Reordering would pass a null field to a factory.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // The factory receives the repository manager, Gson and Application adapters. DoubleCheck
    // delays building the model until the first request and keeps it afterwards.
    this.houseInfoOwnerModelProvider =
        DoubleCheck.provider(
            HouseInfoOwnerModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideHouseInfoOwnerModelProvider =
        DoubleCheck.provider(
            HouseInfoOwnerModule_ProvideHouseInfoOwnerModelFactory.create(builder.houseInfoOwnerModule, houseInfoOwnerModelProvider));
    // The view comes from the module with no other dependency; it is cached, so the module method
    // runs at most once per component.
    this.provideHouseInfoOwnerViewProvider =
        DoubleCheck.provider(HouseInfoOwnerModule_ProvideHouseInfoOwnerViewFactory.create(builder.houseInfoOwnerModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The Application adapter is shared here with the model factory, which is why it is assigned
    // near the top rather than beside the other presenter inputs.
    this.houseInfoOwnerPresenterProvider =
        DoubleCheck.provider(
            HouseInfoOwnerPresenter_Factory.create(
                provideHouseInfoOwnerModelProvider,
                provideHouseInfoOwnerViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(HouseInfoOwnerActivity activity) {
    injectHouseInfoOwnerActivity(activity);
  }

  // Calling get() here is what triggers the whole chain on first use: presenter, then contract
  // model, then model, then the three AppComponent lookups, along with the view. A second
  // injection through the same component reuses the cached presenter.
  private HouseInfoOwnerActivity injectHouseInfoOwnerActivity(HouseInfoOwnerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, houseInfoOwnerPresenterProvider.get());
    return instance;
  }

  // Holds the two required inputs until build() copies them into the component's providers.
  public static final class Builder {
    private HouseInfoOwnerModule houseInfoOwnerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * If neither input was set, the module check fails first. A Builder may build several
     * components, and each one gets separate caches.
     */
    public HouseInfoOwnerComponent build() {
      if (houseInfoOwnerModule == null) {
        throw new IllegalStateException(HouseInfoOwnerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHouseInfoOwnerComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException and returns the Builder, so calls can be
     * chained.
     */
    public Builder houseInfoOwnerModule(HouseInfoOwnerModule houseInfoOwnerModule) {
      this.houseInfoOwnerModule = Preconditions.checkNotNull(houseInfoOwnerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Each adapter keeps the AppComponent reference it was given at build time.
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null from the AppComponent becomes a NullPointerException with this message rather than
     * reaching the model.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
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

  // The error handler, image loader and app manager adapters are used only by the presenter
  // factory.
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

  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates on every call, so any caching of the app manager happens inside the AppComponent.
     */
    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
