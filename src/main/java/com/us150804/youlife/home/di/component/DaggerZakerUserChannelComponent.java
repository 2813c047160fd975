/*
 * Assembles the objects for ZakerUserChannelActivity from a ZakerUserChannelModule and an
 * AppComponent. AppComponent services feed the model and presenter. The module also supplies two
 * string lists and a grid layout manager for each. On top of these it builds an adapter on each
 * list, a drag-and-swipe callback on the my-channel adapter, and an ItemTouchHelper on that
 * callback. Every provider not backed by AppComponent is wrapped in DoubleCheck, so within one
 * component these form a single shared chain of instances. inject() passes nine providers to the
 * activity's members injector.
 */
package com.us150804.youlife.home.di.component;

import android.app.Application;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.home.di.module.ZakerUserChannelModule;
import com.us150804.youlife.home.di.module.ZakerUserChannelModule_ProvideItemDragAndSwipeCallbackFactory;
import com.us150804.youlife.home.di.module.ZakerUserChannelModule_ProvideItemTouchHelperFactory;
import com.us150804.youlife.home.di.module.ZakerUserChannelModule_ProvideZakerCanBeAddChannelAdapterFactory;
import com.us150804.youlife.home.di.module.ZakerUserChannelModule_ProvideZakerCanBeAddLayoutManagerFactory;
import com.us150804.youlife.home.di.module.ZakerUserChannelModule_ProvideZakerCanBeAddListFactory;
import com.us150804.youlife.home.di.module.ZakerUserChannelModule_ProvideZakerMyChannelAdapterFactory;
import com.us150804.youlife.home.di.module.ZakerUserChannelModule_ProvideZakerMyChannelLayoutManagerFactory;
import com.us150804.youlife.home.di.module.ZakerUserChannelModule_ProvideZakerMyChannelListFactory;
import com.us150804.youlife.home.di.module.ZakerUserChannelModule_ProvideZakerUserChannelModelFactory;
import com.us150804.youlife.home.di.module.ZakerUserChannelModule_ProvideZakerUserChannelViewFactory;
import com.us150804.youlife.home.mvp.contract.ZakerUserChannelContract;
import com.us150804.youlife.home.mvp.model.ZakerUserChannelModel;
import com.us150804.youlife.home.mvp.model.ZakerUserChannelModel_Factory;
import com.us150804.youlife.home.mvp.presenter.ZakerUserChannelPresenter;
import com.us150804.youlife.home.mvp.presenter.ZakerUserChannelPresenter_Factory;
import com.us150804.youlife.home.mvp.view.activity.ZakerUserChannelActivity;
import com.us150804.youlife.home.mvp.view.activity.ZakerUserChannelActivity_MembersInjector;
import com.us150804.youlife.home.mvp.view.adapter.ZakerCanBeAddChannelAdapter;
import com.us150804.youlife.home.mvp.view.adapter.ZakerMyChannelAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerZakerUserChannelComponent implements ZakerUserChannelComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ZakerUserChannelModel> zakerUserChannelModelProvider;

  private Provider<ZakerUserChannelContract.Model> provideZakerUserChannelModelProvider;

  private Provider<ZakerUserChannelContract.View> provideZakerUserChannelViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Built from the contract model, the view and four AppComponent services. It receives none of
   * the list, layout or adapter providers below.
   */
  private Provider<ZakerUserChannelPresenter> zakerUserChannelPresenterProvider;

  /**
   * Both list fields have the type List<String>, so they are told apart only by which module
   * factory fills them and by argument position in inject(). Exchanging them would still compile.
   */
  private Provider<List<String>> provideZakerMyChannelListProvider;

  private Provider<List<String>> provideZakerCanBeAddListProvider;

  /**
   * The two GridLayoutManager fields also share a type, so the same positional care applies to
   * them.
   */
  private Provider<GridLayoutManager> provideZakerMyChannelLayoutManagerProvider;

  private Provider<GridLayoutManager> provideZakerCanBeAddLayoutManagerProvider;

  /**
   * Its factory receives the cached my-channel list provider. The list handed to the module here
   * is therefore the same List object injected into the activity.
   */
  private Provider<ZakerMyChannelAdapter> provideZakerMyChannelAdapterProvider;

  private Provider<ZakerCanBeAddChannelAdapter> provideZakerCanBeAddChannelAdapterProvider;

  /**
   * Depends on the cached my-channel adapter, not on the can-be-added one.
   */
  private Provider<ItemDragAndSwipeCallback> provideItemDragAndSwipeCallbackProvider;

  /**
   * The top of the drag chain: the helper needs the callback, which needs the my-channel adapter,
   * which needs the my-channel list.
   */
  private Provider<ItemTouchHelper> provideItemTouchHelperProvider;

  private DaggerZakerUserChannelComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create() captures the provider objects it is given, so the lines must keep dependency
   * order. Lists go before their adapters, the my-channel adapter before the callback, and the
   * callback before the touch helper. Reordering would leave a factory holding null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // Memoized: AppComponent is asked for the repository manager, Gson and Application only on the
    // first get().
    this.zakerUserChannelModelProvider = DoubleCheck.provider(ZakerUserChannelModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideZakerUserChannelModelProvider = DoubleCheck.provider(ZakerUserChannelModule_ProvideZakerUserChannelModelFactory.create(builder.zakerUserChannelModule, zakerUserChannelModelProvider));
    this.provideZakerUserChannelViewProvider = DoubleCheck.provider(ZakerUserChannelModule_ProvideZakerUserChannelViewFactory.create(builder.zakerUserChannelModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Presenter inputs in order: contract model, view, error handler, Application, image loader,
    // app manager.
    this.zakerUserChannelPresenterProvider = DoubleCheck.provider(ZakerUserChannelPresenter_Factory.create(provideZakerUserChannelModelProvider, provideZakerUserChannelViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    this.provideZakerMyChannelListProvider = DoubleCheck.provider(ZakerUserChannelModule_ProvideZakerMyChannelListFactory.create(builder.zakerUserChannelModule));
    this.provideZakerCanBeAddListProvider = DoubleCheck.provider(ZakerUserChannelModule_ProvideZakerCanBeAddListFactory.create(builder.zakerUserChannelModule));
    // Each grid layout manager comes from its own module method and is cached separately, so the
    // two lists never share a layout manager.
    this.provideZakerMyChannelLayoutManagerProvider = DoubleCheck.provider(ZakerUserChannelModule_ProvideZakerMyChannelLayoutManagerFactory.create(builder.zakerUserChannelModule));
    this.provideZakerCanBeAddLayoutManagerProvider = DoubleCheck.provider(ZakerUserChannelModule_ProvideZakerCanBeAddLayoutManagerFactory.create(builder.zakerUserChannelModule));
    this.provideZakerMyChannelAdapterProvider = DoubleCheck.provider(ZakerUserChannelModule_ProvideZakerMyChannelAdapterFactory.create(builder.zakerUserChannelModule, provideZakerMyChannelListProvider));
    this.provideZakerCanBeAddChannelAdapterProvider = DoubleCheck.provider(ZakerUserChannelModule_ProvideZakerCanBeAddChannelAdapterFactory.create(builder.zakerUserChannelModule, provideZakerCanBeAddListProvider));
    this.provideItemDragAndSwipeCallbackProvider = DoubleCheck.provider(ZakerUserChannelModule_ProvideItemDragAndSwipeCallbackFactory.create(builder.zakerUserChannelModule, provideZakerMyChannelAdapterProvider));
    // The first get() here builds the callback, which builds the my-channel adapter, which builds
    // the my-channel list. A later get() on provideZakerMyChannelListProvider then returns that
    // already-built list instead of a new one.
    this.provideItemTouchHelperProvider = DoubleCheck.provider(ZakerUserChannelModule_ProvideItemTouchHelperFactory.create(builder.zakerUserChannelModule, provideItemDragAndSwipeCallbackProvider));
  }

  @Override
  public void inject(ZakerUserChannelActivity instance) {
    // A fresh members injector is made per call, but it is fed cached providers. Injecting twice
    // through one component therefore reuses every object, including the same ItemTouchHelper and
    // adapters.
    ZakerUserChannelActivity_MembersInjector.create(zakerUserChannelPresenterProvider, provideZakerMyChannelListProvider, provideZakerCanBeAddListProvider, provideZakerMyChannelLayoutManagerProvider, provideZakerCanBeAddLayoutManagerProvider, provideZakerMyChannelAdapterProvider, provideZakerCanBeAddChannelAdapterProvider, provideItemDragAndSwipeCallbackProvider, provideItemTouchHelperProvider).injectMembers(instance);
  }

  /**
   * Needs both the module and AppComponent before build(). Null arguments are refused at the
   * setter.
   */
  public static final class Builder {
    private ZakerUserChannelModule zakerUserChannelModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Reports the module first when both inputs are missing, because its check precedes the
     * AppComponent check.
     */
    public ZakerUserChannelComponent build() {
      if (zakerUserChannelModule == null) {
        throw new IllegalStateException(ZakerUserChannelModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerZakerUserChannelComponent(this);
    }

    public Builder zakerUserChannelModule(ZakerUserChannelModule zakerUserChannelModule) {
      this.zakerUserChannelModule = Preconditions.checkNotNull(zakerUserChannelModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Delegates to AppComponent on each get() with no caching of its own. The five adapters below
   * follow the same pattern for their own AppComponent methods.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null from AppComponent becomes a NullPointerException with this text.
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
