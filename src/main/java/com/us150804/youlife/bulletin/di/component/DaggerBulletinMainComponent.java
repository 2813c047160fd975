/*
 * Assembles the bulletin main screen's dependency graph and injects it into BulletinMainActivity.
 * A Builder takes a BulletinMainModule and the app-wide AppComponent, and build checks that both
 * are set. The private constructor then runs initialize once to chain every provider. Providers
 * that read from AppComponent ask it again on each get() and reject a null result.
 * DoubleCheck-wrapped providers build their object on the first get() and return that same object
 * afterwards. The presenter and the activity both draw on the one cached adapter provider, which
 * wraps the cached suggestion list, so they share one adapter and one list per component.
 */
package com.us150804.youlife.bulletin.di.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.bulletin.di.module.BulletinMainModule;
import com.us150804.youlife.bulletin.di.module.BulletinMainModule_ProvideBulletinMainAdapterFactory;
import com.us150804.youlife.bulletin.di.module.BulletinMainModule_ProvideBulletinMainModelFactory;
import com.us150804.youlife.bulletin.di.module.BulletinMainModule_ProvideBulletinMainViewFactory;
import com.us150804.youlife.bulletin.di.module.BulletinMainModule_ProvideLayoutManagerFactory;
import com.us150804.youlife.bulletin.di.module.BulletinMainModule_ProvideSuggestionListFactory;
import com.us150804.youlife.bulletin.mvp.contract.BulletinMainContract;
import com.us150804.youlife.bulletin.mvp.model.BulletinMainModel;
import com.us150804.youlife.bulletin.mvp.model.BulletinMainModel_Factory;
import com.us150804.youlife.bulletin.mvp.model.entity.BulletinMainEntity;
import com.us150804.youlife.bulletin.mvp.presenter.BulletinMainPresenter;
import com.us150804.youlife.bulletin.mvp.presenter.BulletinMainPresenter_Factory;
import com.us150804.youlife.bulletin.mvp.view.activity.BulletinMainActivity;
import com.us150804.youlife.bulletin.mvp.view.activity.BulletinMainActivity_MembersInjector;
import com.us150804.youlife.bulletin.mvp.view.adapter.BulletinMainAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each instance keeps its own cached objects, so two components built separately give two
 * presenters, two adapters and two lists.
 */
public final class DaggerBulletinMainComponent implements BulletinMainComponent {
  /**
   * This field and the gson, application, rxErrorHandler, imageLoader and appManager fields
   * forward to AppComponent without caching, so each get() calls AppComponent afresh.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached concrete model; the contract-typed provider below is handed this provider, so the
   * module method behind it works from the single model this component builds.
   */
  private Provider<BulletinMainModel> bulletinMainModelProvider;

  private Provider<BulletinMainContract.Model> provideBulletinMainModelProvider;

  private Provider<BulletinMainContract.View> provideBulletinMainViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached list fed to the adapter provider, so it is created at most once per component.
   */
  private Provider<List<BulletinMainEntity.BeanList>> provideSuggestionListProvider;

  private Provider<BulletinMainAdapter> provideBulletinMainAdapterProvider;

  private Provider<BulletinMainPresenter> bulletinMainPresenterProvider;

  /**
   * Only inject consumes this; no other provider here takes the layout manager.
   */
  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  /**
   * Only Builder.build calls this, after both inputs were checked, so initialize never reads a
   * null module or AppComponent.
   */
  private DaggerBulletinMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each provider is set before any line that passes it on. For example,
   * the model provider needs the repository manager, Gson and application providers already
   * assigned, or its factory would capture null. DoubleCheck defers creation, so nothing is built
   * until a get() runs, which first happens through inject.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.bulletinMainModelProvider = DoubleCheck.provider(BulletinMainModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideBulletinMainModelProvider = DoubleCheck.provider(BulletinMainModule_ProvideBulletinMainModelFactory.create(builder.bulletinMainModule, bulletinMainModelProvider));
    // Depends on the module alone; whatever view object it supplies is cached and handed to the
    // presenter factory.
    this.provideBulletinMainViewProvider = DoubleCheck.provider(BulletinMainModule_ProvideBulletinMainViewFactory.create(builder.bulletinMainModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.provideSuggestionListProvider = DoubleCheck.provider(BulletinMainModule_ProvideSuggestionListFactory.create(builder.bulletinMainModule));
    this.provideBulletinMainAdapterProvider = DoubleCheck.provider(BulletinMainModule_ProvideBulletinMainAdapterFactory.create(builder.bulletinMainModule, provideSuggestionListProvider));
    // Arguments follow the presenter factory's parameter order: model, view, error handler,
    // application, image loader, app manager, adapter.
    this.bulletinMainPresenterProvider = DoubleCheck.provider(BulletinMainPresenter_Factory.create(provideBulletinMainModelProvider, provideBulletinMainViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, provideBulletinMainAdapterProvider));
    this.provideLayoutManagerProvider = DoubleCheck.provider(BulletinMainModule_ProvideLayoutManagerFactory.create(builder.bulletinMainModule));
  }

  @Override
  public void inject(BulletinMainActivity instance) {
    // A new members injector is made on each call, but it reads the cached providers. Injecting a
    // second activity through the same component therefore hands it the same presenter, layout
    // manager and adapter as the first.
    BulletinMainActivity_MembersInjector.create(bulletinMainPresenterProvider, provideLayoutManagerProvider, provideBulletinMainAdapterProvider).injectMembers(instance);
  }

  public static final class Builder {
    private BulletinMainModule bulletinMainModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so if neither input was set the exception names
     * BulletinMainModule; the message is the missing type's canonical name followed by " must be
     * set".
     */
    public BulletinMainComponent build() {
      if (bulletinMainModule == null) {
        throw new IllegalStateException(BulletinMainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBulletinMainComponent(this);
    }

    /**
     * A null argument fails here with a NullPointerException instead of later in build; a second
     * call replaces the earlier module, and returning this allows chaining.
     */
    public Builder bulletinMainModule(BulletinMainModule bulletinMainModule) {
      this.bulletinMainModule = Preconditions.checkNotNull(bulletinMainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Like the five pass-through classes after it, this calls its AppComponent accessor on every
   * get(). A null return throws a NullPointerException with the message below, so a missing
   * framework object surfaces at the first get() that needs it.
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
   * Feeds both the model factory and the presenter factory; being uncached, each receives whatever
   * AppComponent returns when that factory asks.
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

  /**
   * Its result reaches only the presenter factory in this component.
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
