/*
 * Wires the dependencies of NewsNoticeInfoActivity in the same shape as the detail component, but
 * with NewsNoticeInfoModule and the info model and presenter. The Builder needs a module and an
 * AppComponent. initialize creates the providers in dependency order, with the model,
 * module-supplied model, view and presenter cached by DoubleCheck for the life of the component.
 * inject passes the cached presenter provider to the activity's members injector. The six app-wide
 * objects are read from the AppComponent on demand and are never cached here.
 */
package com.us150804.youlife.newsnotice.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.newsnotice.di.module.NewsNoticeInfoModule;
import com.us150804.youlife.newsnotice.di.module.NewsNoticeInfoModule_ProvideNewsNoticeInfoModelFactory;
import com.us150804.youlife.newsnotice.di.module.NewsNoticeInfoModule_ProvideNewsNoticeInfoViewFactory;
import com.us150804.youlife.newsnotice.mvp.contract.NewsNoticeInfoContract;
import com.us150804.youlife.newsnotice.mvp.model.NewsNoticeInfoModel;
import com.us150804.youlife.newsnotice.mvp.model.NewsNoticeInfoModel_Factory;
import com.us150804.youlife.newsnotice.mvp.presenter.NewsNoticeInfoPresenter;
import com.us150804.youlife.newsnotice.mvp.presenter.NewsNoticeInfoPresenter_Factory;
import com.us150804.youlife.newsnotice.mvp.view.activity.NewsNoticeInfoActivity;
import com.us150804.youlife.newsnotice.mvp.view.activity.NewsNoticeInfoActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerNewsNoticeInfoComponent implements NewsNoticeInfoComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete info model; the next field hands it out through the module as
   * NewsNoticeInfoContract.Model.
   */
  private Provider<NewsNoticeInfoModel> newsNoticeInfoModelProvider;

  private Provider<NewsNoticeInfoContract.Model> provideNewsNoticeInfoModelProvider;

  private Provider<NewsNoticeInfoContract.View> provideNewsNoticeInfoViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<NewsNoticeInfoPresenter> newsNoticeInfoPresenterProvider;

  /**
   * Reachable only from Builder.build, which has already rejected a missing module or
   * AppComponent.
   */
  private DaggerNewsNoticeInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must exist before a factory takes it. The three AppComponent wrappers feed the
   * model, and the model and view providers feed the presenter, so moving a line above its inputs
   * would pass a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // Wrapped in DoubleCheck, so the first get() builds the model and later calls return that same
    // object.
    this.newsNoticeInfoModelProvider = DoubleCheck.provider(NewsNoticeInfoModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideNewsNoticeInfoModelProvider = DoubleCheck.provider(NewsNoticeInfoModule_ProvideNewsNoticeInfoModelFactory.create(builder.newsNoticeInfoModule, newsNoticeInfoModelProvider));
    // The view is supplied by the module instance given to the builder; no AppComponent object is
    // involved.
    this.provideNewsNoticeInfoViewProvider = DoubleCheck.provider(NewsNoticeInfoModule_ProvideNewsNoticeInfoViewFactory.create(builder.newsNoticeInfoModule));
    // Uncached wrappers: each get() calls through to the AppComponent.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // One presenter per component. A second inject through this component reuses it rather than
    // building a new one.
    this.newsNoticeInfoPresenterProvider = DoubleCheck.provider(NewsNoticeInfoPresenter_Factory.create(provideNewsNoticeInfoModelProvider, provideNewsNoticeInfoViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(NewsNoticeInfoActivity instance) {
    // The activity's injected fields are filled from the shared presenter provider.
    NewsNoticeInfoActivity_MembersInjector.create(newsNoticeInfoPresenterProvider).injectMembers(instance);
  }

  public static final class Builder {
    private NewsNoticeInfoModule newsNoticeInfoModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before the AppComponent. A missing one raises IllegalStateException
     * naming its class, such as "...AppComponent must be set".
     */
    public NewsNoticeInfoComponent build() {
      if (newsNoticeInfoModule == null) {
        throw new IllegalStateException(NewsNoticeInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsNoticeInfoComponent(this);
    }

    public Builder newsNoticeInfoModule(NewsNoticeInfoModule newsNoticeInfoModule) {
      // Null is refused at once with NullPointerException. The setter returns the builder so calls
      // can be chained, and a later call replaces the earlier value.
      this.newsNoticeInfoModule = Preconditions.checkNotNull(newsNoticeInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * The wrappers below all follow one pattern: keep the AppComponent and forward get() to one of
   * its methods. They throw NullPointerException with the given message if that method returns
   * null.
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
      // The repository manager is looked up afresh on each get() and is used only by the cached
      // model.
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
