/*
 * Wires the balance screen: a Builder collects a MeBalanceModule and an AppComponent, and
 * initialize builds cached providers for the model, view, presenter, a LinearLayoutManager, a list
 * of MeBalanceListEntity and a MeBalanceAdapter. inject then writes the presenter, layout manager
 * and adapter into a MeBalanceActivity. App-wide dependencies are read from the AppComponent each
 * time they are requested, while everything else is created at most once per component through
 * DoubleCheck. The required order is builder(), both setters, build(), then inject.
 */
package com.us150804.youlife.mine.di.component;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.mine.di.module.MeBalanceModule;
import com.us150804.youlife.mine.di.module.MeBalanceModule_ProvideBalanceAdapterFactory;
import com.us150804.youlife.mine.di.module.MeBalanceModule_ProvideBalanceListFactory;
import com.us150804.youlife.mine.di.module.MeBalanceModule_ProvideLayoutManagerFactory;
import com.us150804.youlife.mine.di.module.MeBalanceModule_ProvideMeBalanceModelFactory;
import com.us150804.youlife.mine.di.module.MeBalanceModule_ProvideMeBalanceViewFactory;
import com.us150804.youlife.mine.mvp.contract.MeBalanceContract;
import com.us150804.youlife.mine.mvp.model.MeBalanceModel;
import com.us150804.youlife.mine.mvp.model.MeBalanceModel_Factory;
import com.us150804.youlife.mine.mvp.model.entity.MeBalanceListEntity;
import com.us150804.youlife.mine.mvp.presenter.MeBalancePresenter;
import com.us150804.youlife.mine.mvp.presenter.MeBalancePresenter_Factory;
import com.us150804.youlife.mine.mvp.view.activity.MeBalanceActivity;
import com.us150804.youlife.mine.mvp.view.activity.MeBalanceActivity_MembersInjector;
import com.us150804.youlife.mine.mvp.view.adapter.MeBalanceAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Besides the presenter chain, this component owns list-display objects, all cached per instance.
 * Reusing one component for a second activity would hand it the same layout manager and adapter
 * objects as the first.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMeBalanceComponent implements MeBalanceComponent {
  // These adapters store only the AppComponent reference and call into it on every get(), so
  // nothing from the AppComponent is cached by this class.
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  // The concrete model is created on the first get() and reused after that, built from the
  // repository manager, Gson and Application adapters.
  private Provider<MeBalanceModel> meBalanceModelProvider;

  // The module turns the cached concrete model into the contract type; this result is cached too.
  private Provider<MeBalanceContract.Model> provideMeBalanceModelProvider;

  // The module's view, with no dependencies, cached like the rest.
  private Provider<MeBalanceContract.View> provideMeBalanceViewProvider;

  // Its first get() resolves the contract model and view plus four AppComponent adapters; the
  // Application adapter is the same object the model factory received.
  private Provider<MeBalancePresenter> meBalancePresenterProvider;

  // One layout manager per component, built by the module with no inputs.
  private Provider<LinearLayoutManager> provideLayoutManagerProvider;

  // Cached, so every reader within this component gets the same List object.
  private Provider<List<MeBalanceListEntity>> provideBalanceListProvider;

  // Built by the module from the cached list provider, so the list the module receives is that
  // single per-component list.
  private Provider<MeBalanceAdapter> provideBalanceAdapterProvider;

  // Reachable only through Builder.build(), after both inputs have passed the null checks.
  private DaggerMeBalanceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each create call captures whatever provider its field holds at that moment. A line must
  // therefore stay below every line that fills a field it reads: the adapter line reads
  // provideBalanceListProvider, and the presenter line reads the model, view and AppComponent
  // adapters. Placed higher, they would capture null and fail at the first get().
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.meBalanceModelProvider =
        DoubleCheck.provider(
            MeBalanceModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMeBalanceModelProvider =
        DoubleCheck.provider(
            MeBalanceModule_ProvideMeBalanceModelFactory.create(builder.meBalanceModule, meBalanceModelProvider));
    this.provideMeBalanceViewProvider =
        DoubleCheck.provider(MeBalanceModule_ProvideMeBalanceViewFactory.create(builder.meBalanceModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.meBalancePresenterProvider =
        DoubleCheck.provider(
            MeBalancePresenter_Factory.create(
                provideMeBalanceModelProvider,
                provideMeBalanceViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // The layout manager, list and adapter providers do not depend on the presenter chain; the
    // only ordering rule among them is that the list provider precedes the adapter provider.
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(MeBalanceModule_ProvideLayoutManagerFactory.create(builder.meBalanceModule));
    this.provideBalanceListProvider =
        DoubleCheck.provider(MeBalanceModule_ProvideBalanceListFactory.create(builder.meBalanceModule));
    this.provideBalanceAdapterProvider =
        DoubleCheck.provider(
            MeBalanceModule_ProvideBalanceAdapterFactory.create(builder.meBalanceModule, provideBalanceListProvider));
  }

  // Each call on the same component injects the same presenter, layout manager and adapter
  // instances.
  @Override
  public void inject(MeBalanceActivity activity) {
    injectMeBalanceActivity(activity);
  }

  // The presenter is resolved first, so its model and view are built before the layout manager and
  // adapter. An exception in the presenter chain stops injection before the list objects are
  // created.
  private MeBalanceActivity injectMeBalanceActivity(MeBalanceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, meBalancePresenterProvider.get());
    MeBalanceActivity_MembersInjector.injectLayoutManager(instance, provideLayoutManagerProvider.get());
    // Getting the adapter also resolves the cached list on its first use.
    MeBalanceActivity_MembersInjector.injectBalanceAdapter(instance, provideBalanceAdapterProvider.get());
    return instance;
  }

  // Fields stay unchecked until build(); a second call to a setter overwrites the first value.
  public static final class Builder {
    private MeBalanceModule meBalanceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before the AppComponent. Example: a builder holding only an
     * AppComponent throws IllegalStateException whose message is MeBalanceModule's canonical name
     * plus " must be set".
     */
    public MeBalanceComponent build() {
      if (meBalanceModule == null) {
        throw new IllegalStateException(MeBalanceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMeBalanceComponent(this);
    }

    /**
     * A null argument throws NullPointerException here, so a null never reaches build().
     */
    public Builder meBalanceModule(MeBalanceModule meBalanceModule) {
      this.meBalanceModule = Preconditions.checkNotNull(meBalanceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Calls AppComponent.repositoryManager() on each get(); the five adapters that follow do the
  // same for their own AppComponent methods.
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Fails with NullPointerException and the given message if the AppComponent returns null.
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

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
