/*
 * Wires the share-order screen: a Builder takes a ShareOrderModule and an AppComponent, build
 * checks them, and the constructor links them into providers. The six app-wide objects come
 * straight from the AppComponent on every request. The model, the module's Model and View bindings
 * and the presenter are wrapped in DoubleCheck and created once per component. inject passes the
 * cached presenter provider to the activity's members injector, so the activity receives that
 * single presenter.
 */
package com.us150804.youlife.shareparking.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.shareparking.di.module.ShareOrderModule;
import com.us150804.youlife.shareparking.di.module.ShareOrderModule_ProvideShareOrderModelFactory;
import com.us150804.youlife.shareparking.di.module.ShareOrderModule_ProvideShareOrderViewFactory;
import com.us150804.youlife.shareparking.mvp.contract.ShareOrderContract;
import com.us150804.youlife.shareparking.mvp.model.ShareOrderModel;
import com.us150804.youlife.shareparking.mvp.model.ShareOrderModel_Factory;
import com.us150804.youlife.shareparking.mvp.presenter.ShareOrderPresenter;
import com.us150804.youlife.shareparking.mvp.presenter.ShareOrderPresenter_Factory;
import com.us150804.youlife.shareparking.mvp.view.activity.ShareOrderActivity;
import com.us150804.youlife.shareparking.mvp.view.activity.ShareOrderActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerShareOrderComponent implements ShareOrderComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ShareOrderModel> shareOrderModelProvider;

  private Provider<ShareOrderContract.Model> provideShareOrderModelProvider;

  private Provider<ShareOrderContract.View> provideShareOrderViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ShareOrderPresenter> shareOrderPresenterProvider;

  /**
   * This constructor is reachable only through Builder.build, so both inputs are known to be
   * non-null here.
   */
  private DaggerShareOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // There is no caching here: every get calls the AppComponent afresh and throws a
    // NullPointerException if it returns null.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // The model is built once per component on the first get, from the repository manager, Gson
    // and Application.
    this.shareOrderModelProvider = DoubleCheck.provider(ShareOrderModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The contract Model comes from the module's binding fed with the cached ShareOrderModel, and
    // it is cached itself.
    this.provideShareOrderModelProvider = DoubleCheck.provider(ShareOrderModule_ProvideShareOrderModelFactory.create(builder.shareOrderModule, shareOrderModelProvider));
    // The View depends only on the module, so it is whatever the module supplies, cached after the
    // first get.
    this.provideShareOrderViewProvider = DoubleCheck.provider(ShareOrderModule_ProvideShareOrderViewFactory.create(builder.shareOrderModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter is cached as well, so repeated inject calls on one component share a single
    // presenter with one Model and one View.
    this.shareOrderPresenterProvider = DoubleCheck.provider(ShareOrderPresenter_Factory.create(provideShareOrderModelProvider, provideShareOrderViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(ShareOrderActivity instance) {
    // A fresh members injector is built on each call around the same cached provider, so no extra
    // presenter is created.
    ShareOrderActivity_MembersInjector.create(shareOrderPresenterProvider).injectMembers(instance);
  }

  /**
   * Each setter throws a NullPointerException on null right away; calling one twice keeps the
   * later value.
   */
  public static final class Builder {
    private ShareOrderModule shareOrderModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A part that was never set is reported as an IllegalStateException naming its class, with the
     * module checked first. Each successful build gives a separate component with its own cached
     * objects.
     */
    public ShareOrderComponent build() {
      if (shareOrderModule == null) {
        throw new IllegalStateException(ShareOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShareOrderComponent(this);
    }

    public Builder shareOrderModule(ShareOrderModule shareOrderModule) {
      this.shareOrderModule = Preconditions.checkNotNull(shareOrderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Exposes one AppComponent method as a Provider; the five similar nested classes below follow
   * the same pattern for their types.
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
