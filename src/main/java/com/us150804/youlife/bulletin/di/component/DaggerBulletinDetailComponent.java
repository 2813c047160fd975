/*
 * Dagger component that builds the object graph of the bulletin detail screen and injects its
 * presenter into the activity. The builder collects a module and the app-wide component, and
 * build() refuses to go on without either. initialize() wires the providers once. App-level
 * objects are fetched from the AppComponent on every call, while the model, the module's model and
 * view bindings and the presenter are each wrapped in DoubleCheck, so one component yields one of
 * each. inject() passes the cached presenter provider to the activity's members injector.
 */
package com.us150804.youlife.bulletin.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.bulletin.di.module.BulletinDetailModule;
import com.us150804.youlife.bulletin.di.module.BulletinDetailModule_ProvideBulletinDetailModelFactory;
import com.us150804.youlife.bulletin.di.module.BulletinDetailModule_ProvideBulletinDetailViewFactory;
import com.us150804.youlife.bulletin.mvp.contract.BulletinDetailContract;
import com.us150804.youlife.bulletin.mvp.model.BulletinDetailModel;
import com.us150804.youlife.bulletin.mvp.model.BulletinDetailModel_Factory;
import com.us150804.youlife.bulletin.mvp.presenter.BulletinDetailPresenter;
import com.us150804.youlife.bulletin.mvp.presenter.BulletinDetailPresenter_Factory;
import com.us150804.youlife.bulletin.mvp.view.activity.BulletinDetailActivity;
import com.us150804.youlife.bulletin.mvp.view.activity.BulletinDetailActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerBulletinDetailComponent implements BulletinDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Shared by the model factory and the presenter factory.
   */
  private Provider<Application> applicationProvider;

  private Provider<BulletinDetailModel> bulletinDetailModelProvider;

  private Provider<BulletinDetailContract.Model> provideBulletinDetailModelProvider;

  private Provider<BulletinDetailContract.View> provideBulletinDetailViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<BulletinDetailPresenter> bulletinDetailPresenterProvider;

  /**
   * Private, so the only way to obtain a component is Builder.build(), which has already checked
   * both inputs.
   */
  private DaggerBulletinDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create() captures the provider fields as they are at that moment. The
   * AppComponent adapters must therefore be set before the model factory, and the presenter
   * factory comes last. Otherwise a factory would hold null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These adapters ask the AppComponent on every get(); any caching of app-level objects is left
    // to the AppComponent.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck caches the first value for the life of this component, so the model is created
    // on first use and reused for every later get().
    this.bulletinDetailModelProvider = DoubleCheck.provider(BulletinDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wrapped a second time, so the binding the module returns is also fixed after the first call.
    this.provideBulletinDetailModelProvider = DoubleCheck.provider(BulletinDetailModule_ProvideBulletinDetailModelFactory.create(builder.bulletinDetailModule, bulletinDetailModelProvider));
    // Takes only the module, so the view comes from whatever state the module was built with.
    this.provideBulletinDetailViewProvider = DoubleCheck.provider(BulletinDetailModule_ProvideBulletinDetailViewFactory.create(builder.bulletinDetailModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // With DoubleCheck around the presenter factory, repeated inject calls on the same component
    // reuse one presenter; a new component gives a new presenter.
    this.bulletinDetailPresenterProvider = DoubleCheck.provider(BulletinDetailPresenter_Factory.create(provideBulletinDetailModelProvider, provideBulletinDetailViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(BulletinDetailActivity instance) {
    // A new members injector is built per call, but it wraps the same cached presenter provider.
    BulletinDetailActivity_MembersInjector.create(bulletinDetailPresenterProvider).injectMembers(instance);
  }

  public static final class Builder {
    private BulletinDetailModule bulletinDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both inputs are checked here, so a missing one fails at build time with the class name, not
     * later as a NullPointerException inside a provider.
     */
    public BulletinDetailComponent build() {
      if (bulletinDetailModule == null) {
        throw new IllegalStateException(BulletinDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBulletinDetailComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at this call for a null argument,
     * before build() is ever reached.
     */
    public Builder bulletinDetailModule(BulletinDetailModule bulletinDetailModule) {
      this.bulletinDetailModule = Preconditions.checkNotNull(bulletinDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * One of six adapters, one per object the graph takes from the AppComponent, each turning a
   * component method into a Provider.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null from the AppComponent becomes a NullPointerException with this message on each
      // get().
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
   * Gson is used only by the model factory in this graph.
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

  /**
   * Feeds the handler that the presenter factory injects into the presenter.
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
