/*
 * Assembles the objects for ZakerNewsListFragment from a ZakerNewsListModule and an AppComponent.
 * initialize() feeds AppComponent services into the list model and routes that model and the
 * module's view into the presenter. It also asks the module separately for a LinearLayoutManager
 * and a ZakerNewsListAdapter. inject() hands the presenter, layout manager and adapter providers
 * to the fragment's members injector. The six DoubleCheck-wrapped providers (model, contract
 * model, view, presenter, layout manager, adapter) each build their object once per component. The
 * AppComponent adapters call through to AppComponent on every get().
 */
package com.us150804.youlife.home.di.component;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.home.di.module.ZakerNewsListModule;
import com.us150804.youlife.home.di.module.ZakerNewsListModule_ProvideLayoutManagerFactory;
import com.us150804.youlife.home.di.module.ZakerNewsListModule_ProvideZakerNewsListAdapterFactory;
import com.us150804.youlife.home.di.module.ZakerNewsListModule_ProvideZakerNewsListModelFactory;
import com.us150804.youlife.home.di.module.ZakerNewsListModule_ProvideZakerNewsListViewFactory;
import com.us150804.youlife.home.mvp.contract.ZakerNewsListContract;
import com.us150804.youlife.home.mvp.model.ZakerNewsListModel;
import com.us150804.youlife.home.mvp.model.ZakerNewsListModel_Factory;
import com.us150804.youlife.home.mvp.presenter.ZakerNewsListPresenter;
import com.us150804.youlife.home.mvp.presenter.ZakerNewsListPresenter_Factory;
import com.us150804.youlife.home.mvp.view.adapter.ZakerNewsListAdapter;
import com.us150804.youlife.home.mvp.view.fragment.ZakerNewsListFragment;
import com.us150804.youlife.home.mvp.view.fragment.ZakerNewsListFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerZakerNewsListComponent implements ZakerNewsListComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The concrete list model is built from the repository manager, Gson and Application. It is
   * cached, then exposed to the presenter as ZakerNewsListContract.Model through the module.
   */
  private Provider<ZakerNewsListModel> zakerNewsListModelProvider;

  private Provider<ZakerNewsListContract.Model> provideZakerNewsListModelProvider;

  /**
   * Comes from the module with no inputs, so the first request fixes the view reference for the
   * rest of this component's life.
   */
  private Provider<ZakerNewsListContract.View> provideZakerNewsListViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached like the others, so repeated inject() calls on one component hand out the same
   * presenter.
   */
  private Provider<ZakerNewsListPresenter> zakerNewsListPresenterProvider;

  /**
   * Cached, so every fragment injected through one component receives the same LinearLayoutManager
   * instance rather than a fresh one.
   */
  private Provider<LinearLayoutManager> provideLayoutManagerProvider;

  /**
   * Created by the module with no inputs. Like the layout manager, it is not passed to the
   * presenter in this graph.
   */
  private Provider<ZakerNewsListAdapter> provideZakerNewsListAdapterProvider;

  private DaggerZakerNewsListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create() captures provider objects at once, so assignments follow dependency order. The
   * presenter line must follow the model, view and AppComponent adapter lines. The last two lines
   * depend only on the module.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // The first get() builds the model from the three AppComponent adapters. Later calls reuse it
    // without calling AppComponent again.
    this.zakerNewsListModelProvider = DoubleCheck.provider(ZakerNewsListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideZakerNewsListModelProvider = DoubleCheck.provider(ZakerNewsListModule_ProvideZakerNewsListModelFactory.create(builder.zakerNewsListModule, zakerNewsListModelProvider));
    this.provideZakerNewsListViewProvider = DoubleCheck.provider(ZakerNewsListModule_ProvideZakerNewsListViewFactory.create(builder.zakerNewsListModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Takes six providers in a fixed positional order: contract model, view, error handler,
    // Application, image loader, app manager.
    this.zakerNewsListPresenterProvider = DoubleCheck.provider(ZakerNewsListPresenter_Factory.create(provideZakerNewsListModelProvider, provideZakerNewsListViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    this.provideLayoutManagerProvider = DoubleCheck.provider(ZakerNewsListModule_ProvideLayoutManagerFactory.create(builder.zakerNewsListModule));
    this.provideZakerNewsListAdapterProvider = DoubleCheck.provider(ZakerNewsListModule_ProvideZakerNewsListAdapterFactory.create(builder.zakerNewsListModule));
  }

  /**
   * Passes the presenter, layout manager and adapter providers. Each is cached, so repeated
   * injections through this component see the same three objects.
   */
  @Override
  public void inject(ZakerNewsListFragment instance) {
    ZakerNewsListFragment_MembersInjector.create(zakerNewsListPresenterProvider, provideLayoutManagerProvider, provideZakerNewsListAdapterProvider).injectMembers(instance);
  }

  /**
   * Both inputs are mandatory. A null passed to either setter fails right away, and an unset one
   * fails at build().
   */
  public static final class Builder {
    private ZakerNewsListModule zakerNewsListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * With neither input set, only the ZakerNewsListModule message appears, since that check runs
     * first.
     */
    public ZakerNewsListComponent build() {
      if (zakerNewsListModule == null) {
        throw new IllegalStateException(ZakerNewsListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerZakerNewsListComponent(this);
    }

    public Builder zakerNewsListModule(ZakerNewsListModule zakerNewsListModule) {
      this.zakerNewsListModule = Preconditions.checkNotNull(zakerNewsListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * A plain pass-through to AppComponent.appManager(). Unlike the DoubleCheck-wrapped fields, it
   * stores no result.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Converts a null result into a NullPointerException carrying this message.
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
