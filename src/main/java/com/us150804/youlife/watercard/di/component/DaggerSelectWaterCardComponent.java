/*
 * Assembles the water-card selection screen's dependencies and injects its presenter into a
 * SelectWaterCardActivity. Builder.build checks that a module and an AppComponent were supplied,
 * and initialize then chains providers: AppComponent services feed a cached model, the module
 * adapts it and supplies the view, and both feed a cached presenter. inject is the single entry
 * point that pulls the presenter through this chain. Every object in the chain is created lazily
 * on the first inject, and the cached model, view and presenter are reused afterward by this
 * component instance.
 */
package com.us150804.youlife.watercard.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.watercard.di.module.SelectWaterCardModule;
import com.us150804.youlife.watercard.di.module.SelectWaterCardModule_ProvideSelectWaterCardModelFactory;
import com.us150804.youlife.watercard.di.module.SelectWaterCardModule_ProvideSelectWaterCardViewFactory;
import com.us150804.youlife.watercard.mvp.contract.SelectWaterCardContract;
import com.us150804.youlife.watercard.mvp.model.SelectWaterCardModel;
import com.us150804.youlife.watercard.mvp.model.SelectWaterCardModel_Factory;
import com.us150804.youlife.watercard.mvp.presenter.SelectWaterCardPresenter;
import com.us150804.youlife.watercard.mvp.presenter.SelectWaterCardPresenter_Factory;
import com.us150804.youlife.watercard.mvp.view.activity.SelectWaterCardActivity;
import com.us150804.youlife.watercard.mvp.view.activity.SelectWaterCardActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSelectWaterCardComponent implements SelectWaterCardComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * First cached node in the chain, fed by the repository manager, Gson and Application adapters.
   */
  private Provider<SelectWaterCardModel> selectWaterCardModelProvider;

  private Provider<SelectWaterCardContract.Model> provideSelectWaterCardModelProvider;

  /**
   * View provider built from the module alone; it is memoized, so the presenter always gets the
   * same view object from this component.
   */
  private Provider<SelectWaterCardContract.View> provideSelectWaterCardViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Read by inject; caching means a second inject call reuses the presenter instead of building
   * another.
   */
  private Provider<SelectWaterCardPresenter> selectWaterCardPresenterProvider;

  /**
   * Runs only after build has verified both inputs, so initialize never sees a null module or
   * AppComponent.
   */
  private DaggerSelectWaterCardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assignment order follows the dependency order: adapters first, then the model, module
    // outputs, the remaining adapters, and finally the presenter. Factories keep the provider
    // references they are given, so a reordered line could capture a still-null field.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck wraps the factory so that only the first get constructs the model; later calls
    // return the stored object.
    this.selectWaterCardModelProvider = DoubleCheck.provider(SelectWaterCardModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Takes the module and the cached concrete model; the module converts it into the contract
    // type the presenter expects.
    this.provideSelectWaterCardModelProvider = DoubleCheck.provider(SelectWaterCardModule_ProvideSelectWaterCardModelFactory.create(builder.selectWaterCardModule, selectWaterCardModelProvider));
    this.provideSelectWaterCardViewProvider = DoubleCheck.provider(SelectWaterCardModule_ProvideSelectWaterCardViewFactory.create(builder.selectWaterCardModule));
    // Unlike the model, view and presenter, these adapters are not memoized and query the
    // AppComponent each time.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Six dependencies are passed in the order the presenter factory declares them; the
    // Application provider here is the same one the model uses.
    this.selectWaterCardPresenterProvider = DoubleCheck.provider(SelectWaterCardPresenter_Factory.create(provideSelectWaterCardModelProvider, provideSelectWaterCardViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(SelectWaterCardActivity instance) {
    // Each call builds a members injector around the cached presenter provider and fills the
    // activity's injected fields.
    SelectWaterCardActivity_MembersInjector.create(selectWaterCardPresenterProvider).injectMembers(instance);
  }

  /**
   * Holds the two inputs until build; both must be set, in either order, before build is called.
   */
  public static final class Builder {
    private SelectWaterCardModule selectWaterCardModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * For example, calling build with only selectWaterCardModule set throws IllegalStateException
     * naming AppComponent; a missing module is reported first when both are absent.
     */
    public SelectWaterCardComponent build() {
      if (selectWaterCardModule == null) {
        throw new IllegalStateException(SelectWaterCardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectWaterCardComponent(this);
    }

    /**
     * Rejects null right away with NullPointerException; the last value set wins.
     */
    public Builder selectWaterCardModule(SelectWaterCardModule selectWaterCardModule) {
      this.selectWaterCardModule = Preconditions.checkNotNull(selectWaterCardModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Exposes AppComponent.appManager as a Provider; the adapters that follow do the same for the
   * application, Gson, image loader, repository manager and error handler.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Guards against a null service: the message is raised as a NullPointerException before the
      // value reaches any constructor.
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

  /**
   * Feeds the model factory only; the presenter does not take the repository manager directly.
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
