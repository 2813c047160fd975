/*
 * Builds and holds the dependency graph for the community-selection screen, then injects its
 * presenter into a SelectCommunityActivity. Data flows from the AppComponent's shared services
 * through adapter providers into a memoized model. The module supplies the contract-typed model
 * and the view, and these feed the memoized presenter together with further app-wide services. The
 * Builder must receive both the module and the AppComponent before build, and inject only works on
 * a built instance. Each memoized object is created lazily on first request and then reused for
 * the life of this component.
 */
package com.us150804.youlife.watercard.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.watercard.di.module.SelectCommunityModule;
import com.us150804.youlife.watercard.di.module.SelectCommunityModule_ProvideSelectCommunityModelFactory;
import com.us150804.youlife.watercard.di.module.SelectCommunityModule_ProvideSelectCommunityViewFactory;
import com.us150804.youlife.watercard.mvp.contract.SelectCommunityContract;
import com.us150804.youlife.watercard.mvp.model.SelectCommunityModel;
import com.us150804.youlife.watercard.mvp.model.SelectCommunityModel_Factory;
import com.us150804.youlife.watercard.mvp.presenter.SelectCommunityPresenter;
import com.us150804.youlife.watercard.mvp.presenter.SelectCommunityPresenter_Factory;
import com.us150804.youlife.watercard.mvp.view.activity.SelectCommunityActivity;
import com.us150804.youlife.watercard.mvp.view.activity.SelectCommunityActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSelectCommunityComponent implements SelectCommunityComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete model, cached after first creation; it is requested only through the contract-typed
   * provider that wraps it, not directly by the presenter.
   */
  private Provider<SelectCommunityModel> selectCommunityModelProvider;

  private Provider<SelectCommunityContract.Model> provideSelectCommunityModelProvider;

  /**
   * Comes solely from the module instance given to the Builder, never from the AppComponent.
   */
  private Provider<SelectCommunityContract.View> provideSelectCommunityViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized, so repeated injections through this component share one presenter.
   */
  private Provider<SelectCommunityPresenter> selectCommunityPresenterProvider;

  private DaggerSelectCommunityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Typical use: builder().selectCommunityModule(m).appComponent(c).build().inject(activity); the
   * setter calls may come in either order.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each line below may only reference fields assigned on earlier lines, because the factories
    // store the provider references they receive. A provider still null at that moment would stay
    // null inside the factory and fail on first get.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck turns the factory into a per-component singleton: the first get builds the model
    // and every later get returns that same object.
    this.selectCommunityModelProvider = DoubleCheck.provider(SelectCommunityModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module decides how the concrete model becomes a contract model; the memoizing wrapper
    // keeps that result to one per component as well.
    this.provideSelectCommunityModelProvider = DoubleCheck.provider(SelectCommunityModule_ProvideSelectCommunityModelFactory.create(builder.selectCommunityModule, selectCommunityModelProvider));
    this.provideSelectCommunityViewProvider = DoubleCheck.provider(SelectCommunityModule_ProvideSelectCommunityViewFactory.create(builder.selectCommunityModule));
    // Plain adapters with no caching: each get calls through to the AppComponent.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter depends on both module outputs and on four AppComponent services, so all
    // earlier fields must already be set.
    this.selectCommunityPresenterProvider = DoubleCheck.provider(SelectCommunityPresenter_Factory.create(provideSelectCommunityModelProvider, provideSelectCommunityViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(SelectCommunityActivity instance) {
    // Fields are injected from the presenter provider on each call; the provider returns its
    // cached presenter after the first call.
    SelectCommunityActivity_MembersInjector.create(selectCommunityPresenterProvider).injectMembers(instance);
  }

  /**
   * Both fields start null. Setters reject null at once, and build refuses to proceed while either
   * is still missing.
   */
  public static final class Builder {
    private SelectCommunityModule selectCommunityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * With the module set but no AppComponent, this throws IllegalStateException naming
     * AppComponent; with both missing, the module is reported because its check comes first.
     */
    public SelectCommunityComponent build() {
      if (selectCommunityModule == null) {
        throw new IllegalStateException(SelectCommunityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectCommunityComponent(this);
    }

    /**
     * Passing null throws NullPointerException immediately; a later call replaces the earlier
     * module.
     */
    public Builder selectCommunityModule(SelectCommunityModule selectCommunityModule) {
      this.selectCommunityModule = Preconditions.checkNotNull(selectCommunityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges the AppComponent's accessor to javax.inject.Provider so the presenter factory can
   * receive it like any other dependency.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Turns a null return into a NullPointerException with this message, so a missing service is
      // caught at the point of supply.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same bridge shape as above, for the Application; the model and presenter share this one
   * provider.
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
