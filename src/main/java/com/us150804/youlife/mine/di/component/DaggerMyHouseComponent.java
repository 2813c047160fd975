/*
 * Supplies MyHouseActivity with its presenter. inject asks a cached presenter provider for an
 * instance and passes it to BaseActivity_MembersInjector. The presenter is built from a contract
 * Model and View supplied through MyHouseModule, plus four services read from the AppComponent;
 * the concrete MyHouseModel draws on the repository manager, Gson and Application. Builder must
 * receive both the module and the AppComponent before build, and initialize then links every
 * provider once, in dependency order. No object is created until inject first asks for the
 * presenter, and the model, view and presenter are then reused for the life of the component.
 */
package com.us150804.youlife.mine.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.mine.di.module.MyHouseModule;
import com.us150804.youlife.mine.di.module.MyHouseModule_ProvideMyHouseModelFactory;
import com.us150804.youlife.mine.di.module.MyHouseModule_ProvideMyHouseViewFactory;
import com.us150804.youlife.mine.mvp.contract.MyHouseContract;
import com.us150804.youlife.mine.mvp.model.MyHouseModel;
import com.us150804.youlife.mine.mvp.model.MyHouseModel_Factory;
import com.us150804.youlife.mine.mvp.presenter.MyHousePresenter;
import com.us150804.youlife.mine.mvp.presenter.MyHousePresenter_Factory;
import com.us150804.youlife.mine.mvp.view.activity.MyHouseActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyHouseComponent implements MyHouseComponent {
  // Adapters over the AppComponent. None is wrapped in DoubleCheck, so each get() calls the
  // AppComponent method again.
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  // Provider of the concrete model, cached so it is built at most once. It feeds only the module's
  // model factory, never the presenter directly.
  private Provider<MyHouseModel> myHouseModelProvider;

  private Provider<MyHouseContract.Model> provideMyHouseModelProvider;

  private Provider<MyHouseContract.View> provideMyHouseViewProvider;

  // Cached presenter provider, so every activity injected through one component instance receives
  // the same presenter.
  private Provider<MyHousePresenter> myHousePresenterProvider;

  // Private so that instances come only from Builder.build, which has already checked that both
  // inputs are set.
  private DaggerMyHouseComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Assignment order matters. Each create call captures the provider fields it is given, so a
  // field must be assigned before it is passed. Running the model step before the three adapters
  // above it would hand the model factory null providers.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck memoizes the factory: the first get() builds MyHouseModel, and later calls
    // return that same object.
    this.myHouseModelProvider =
        DoubleCheck.provider(
            MyHouseModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Turns the concrete model into the contract Model through the module, and caches that result
    // too.
    this.provideMyHouseModelProvider =
        DoubleCheck.provider(
            MyHouseModule_ProvideMyHouseModelFactory.create(builder.myHouseModule, myHouseModelProvider));
    this.provideMyHouseViewProvider =
        DoubleCheck.provider(MyHouseModule_ProvideMyHouseViewFactory.create(builder.myHouseModule));
    // These three adapters serve only the presenter. applicationProvider is reused rather than
    // rebuilt, so model and presenter share one adapter.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Nothing is built yet. The first get() builds the model and view through their cached
    // providers, then the presenter.
    this.myHousePresenterProvider =
        DoubleCheck.provider(
            MyHousePresenter_Factory.create(
                provideMyHouseModelProvider,
                provideMyHouseViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(MyHouseActivity activity) {
    injectMyHouseActivity(activity);
  }

  private MyHouseActivity injectMyHouseActivity(MyHouseActivity instance) {
    // This get() is where the lazy graph first runs, so a null from any AppComponent method
    // surfaces here as a NullPointerException.
    BaseActivity_MembersInjector.injectMPresenter(instance, myHousePresenterProvider.get());
    return instance;
  }

  // Collects the two required inputs. The setters reject null at once, while build reports an
  // input that was never set.
  public static final class Builder {
    private MyHouseModule myHouseModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public MyHouseComponent build() {
      // The module is checked first, so when neither input was given, the exception names
      // MyHouseModule.
      if (myHouseModule == null) {
        throw new IllegalStateException(MyHouseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyHouseComponent(this);
    }

    /**
     * A null argument throws NullPointerException here instead of at build, and a second call
     * replaces the earlier module.
     */
    public Builder myHouseModule(MyHouseModule myHouseModule) {
      this.myHouseModule = Preconditions.checkNotNull(myHouseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Reads the repository manager on every get(). A null from the AppComponent throws
  // NullPointerException with the message below instead of reaching the model.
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

  // One instance, made in initialize, feeds both the model factory and the presenter factory.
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

  // Used only by the presenter factory, as are the image loader and app manager adapters below.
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
