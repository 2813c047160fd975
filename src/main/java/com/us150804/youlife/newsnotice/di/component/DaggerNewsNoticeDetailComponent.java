/*
 * Builds the dependencies of NewsNoticeDetailActivity. A Builder collects a NewsNoticeDetailModule
 * and an AppComponent, build checks both, and the constructor wires every Provider field in
 * initialize; inject then gives the activity its presenter. App-wide objects (repository manager,
 * Gson, Application, error handler, image loader, app manager) come from the AppComponent through
 * small wrapper providers. The model, the module's model and view, and the presenter are wrapped
 * in DoubleCheck, so each is made once per component instance. Both builder inputs must be set
 * before build, and build before inject.
 */
package com.us150804.youlife.newsnotice.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.newsnotice.di.module.NewsNoticeDetailModule;
import com.us150804.youlife.newsnotice.di.module.NewsNoticeDetailModule_ProvideNewsNoticeDetailModelFactory;
import com.us150804.youlife.newsnotice.di.module.NewsNoticeDetailModule_ProvideNewsNoticeDetailViewFactory;
import com.us150804.youlife.newsnotice.mvp.contract.NewsNoticeDetailContract;
import com.us150804.youlife.newsnotice.mvp.model.NewsNoticeDetailModel;
import com.us150804.youlife.newsnotice.mvp.model.NewsNoticeDetailModel_Factory;
import com.us150804.youlife.newsnotice.mvp.presenter.NewsNoticeDetailPresenter;
import com.us150804.youlife.newsnotice.mvp.presenter.NewsNoticeDetailPresenter_Factory;
import com.us150804.youlife.newsnotice.mvp.view.activity.NewsNoticeDetailActivity;
import com.us150804.youlife.newsnotice.mvp.view.activity.NewsNoticeDetailActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerNewsNoticeDetailComponent implements NewsNoticeDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Yields the concrete model; the provider below passes it through the module so callers receive
   * it as the contract type.
   */
  private Provider<NewsNoticeDetailModel> newsNoticeDetailModelProvider;

  private Provider<NewsNoticeDetailContract.Model> provideNewsNoticeDetailModelProvider;

  private Provider<NewsNoticeDetailContract.View> provideNewsNoticeDetailViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<NewsNoticeDetailPresenter> newsNoticeDetailPresenterProvider;

  /**
   * Private, so an instance exists only after Builder.build has checked that both inputs are
   * non-null.
   */
  private DaggerNewsNoticeDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before any factory that takes it. The AppComponent
   * wrappers come before the model factory, and the model and view providers come before the
   * presenter factory. Reordering would hand a still-null field to create.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck keeps the first get() result, so the model is built once from the repository
    // manager, Gson and Application and then reused by this component.
    this.newsNoticeDetailModelProvider = DoubleCheck.provider(NewsNoticeDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideNewsNoticeDetailModelProvider = DoubleCheck.provider(NewsNoticeDetailModule_ProvideNewsNoticeDetailModelFactory.create(builder.newsNoticeDetailModule, newsNoticeDetailModelProvider));
    // Needs only the module, so the view comes from whatever module instance was given to the
    // builder.
    this.provideNewsNoticeDetailViewProvider = DoubleCheck.provider(NewsNoticeDetailModule_ProvideNewsNoticeDetailViewFactory.create(builder.newsNoticeDetailModule));
    // These three wrappers are not cached; every get() asks the AppComponent again.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Takes six providers. Because the result is cached, two activities injected through the same
    // component get the same presenter object.
    this.newsNoticeDetailPresenterProvider = DoubleCheck.provider(NewsNoticeDetailPresenter_Factory.create(provideNewsNoticeDetailModelProvider, provideNewsNoticeDetailViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(NewsNoticeDetailActivity instance) {
    // A new members injector is made on each call, but it reads from the same cached presenter
    // provider.
    NewsNoticeDetailActivity_MembersInjector.create(newsNoticeDetailPresenterProvider).injectMembers(instance);
  }

  public static final class Builder {
    private NewsNoticeDetailModule newsNoticeDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module first, then the AppComponent. If either is missing it throws
     * IllegalStateException with the class name, for example "...NewsNoticeDetailModule must be
     * set", and no component is made.
     */
    public NewsNoticeDetailComponent build() {
      if (newsNoticeDetailModule == null) {
        throw new IllegalStateException(NewsNoticeDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsNoticeDetailComponent(this);
    }

    public Builder newsNoticeDetailModule(NewsNoticeDetailModule newsNoticeDetailModule) {
      // A null argument fails here with NullPointerException instead of later at build. Calling
      // the setter twice keeps the second value.
      this.newsNoticeDetailModule = Preconditions.checkNotNull(newsNoticeDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each wrapper of this kind stores the AppComponent and forwards get() to one of its methods. A
   * null return throws NullPointerException with the message below, so a missing app-wide object
   * fails when it is first requested.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Called on every get(); nothing is stored between calls.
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
      // The same Application is also handed to both the model and the presenter factories.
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
