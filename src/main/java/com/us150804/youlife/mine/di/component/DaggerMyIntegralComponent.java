/*
 * Gives MyIntegralActivity its presenter. inject fetches the presenter from a cached provider and
 * hands it to BaseActivity_MembersInjector. That presenter combines the contract Model and View
 * obtained through MyIntegralModule with the error handler, Application, image loader and app
 * manager from the AppComponent. The underlying MyIntegralModel is made from the repository
 * manager, Gson and Application. Both the module and the AppComponent must be given to Builder
 * before build. initialize wires the providers once, and objects are made lazily on the first
 * inject, then kept for as long as this component lives.
 */
package com.us150804.youlife.mine.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.mine.di.module.MyIntegralModule;
import com.us150804.youlife.mine.di.module.MyIntegralModule_ProvideMyIntegralModelFactory;
import com.us150804.youlife.mine.di.module.MyIntegralModule_ProvideMyIntegralViewFactory;
import com.us150804.youlife.mine.mvp.contract.MyIntegralContract;
import com.us150804.youlife.mine.mvp.model.MyIntegralModel;
import com.us150804.youlife.mine.mvp.model.MyIntegralModel_Factory;
import com.us150804.youlife.mine.mvp.presenter.MyIntegralPresenter;
import com.us150804.youlife.mine.mvp.presenter.MyIntegralPresenter_Factory;
import com.us150804.youlife.mine.mvp.view.activity.MyIntegralActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyIntegralComponent implements MyIntegralComponent {
  // Each of these forwards get() straight to the AppComponent without caching, so repeated calls
  // reach the AppComponent each time.
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  // Cached concrete model. Its only consumer is the module's factory that yields the contract
  // Model.
  private Provider<MyIntegralModel> myIntegralModelProvider;

  private Provider<MyIntegralContract.Model> provideMyIntegralModelProvider;

  private Provider<MyIntegralContract.View> provideMyIntegralViewProvider;

  // Because this provider is cached, two activities injected with the same component share one
  // presenter.
  private Provider<MyIntegralPresenter> myIntegralPresenterProvider;

  // Reachable only through Builder.build, so both builder fields are non-null by the time
  // initialize reads them.
  private DaggerMyIntegralComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each factory keeps the provider references passed to create, so providers must be assigned
  // before they are used as arguments. Swapping the model step with the adapters above would leave
  // the model factory holding nulls.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck makes the first get() construct MyIntegralModel and every later get() return
    // that same instance.
    this.myIntegralModelProvider =
        DoubleCheck.provider(
            MyIntegralModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module converts the concrete model into the contract Model, and that result is cached as
    // well.
    this.provideMyIntegralModelProvider =
        DoubleCheck.provider(
            MyIntegralModule_ProvideMyIntegralModelFactory.create(builder.myIntegralModule, myIntegralModelProvider));
    // The view needs nothing but the module.
    this.provideMyIntegralViewProvider =
        DoubleCheck.provider(MyIntegralModule_ProvideMyIntegralViewFactory.create(builder.myIntegralModule));
    // These adapters are needed only by the presenter factory. applicationProvider is not
    // recreated, so one adapter is shared by the model and the presenter.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Creating the provider builds nothing. On the first get(), the cached model and view
    // providers run first and the presenter is built from their results.
    this.myIntegralPresenterProvider =
        DoubleCheck.provider(
            MyIntegralPresenter_Factory.create(
                provideMyIntegralModelProvider,
                provideMyIntegralViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(MyIntegralActivity activity) {
    injectMyIntegralActivity(activity);
  }

  private MyIntegralActivity injectMyIntegralActivity(MyIntegralActivity instance) {
    // The whole chain first executes at this get(), so a null returned by any AppComponent method
    // shows up here as a NullPointerException.
    BaseActivity_MembersInjector.injectMPresenter(instance, myIntegralPresenterProvider.get());
    return instance;
  }

  // Holds the two required inputs. A null passed to a setter fails at once, and an input never set
  // fails in build.
  public static final class Builder {
    private MyIntegralModule myIntegralModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public MyIntegralComponent build() {
      // Checked before the AppComponent, so if both are missing, the message names
      // MyIntegralModule.
      if (myIntegralModule == null) {
        throw new IllegalStateException(MyIntegralModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyIntegralComponent(this);
    }

    /**
     * A null argument throws NullPointerException immediately, and calling again overwrites the
     * earlier module.
     */
    public Builder myIntegralModule(MyIntegralModule myIntegralModule) {
      this.myIntegralModule = Preconditions.checkNotNull(myIntegralModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Asks the AppComponent for the repository manager on each get(). A null result is turned into a
  // NullPointerException with the message below rather than passed to the model.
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

  // The same adapter instance is given to both the model factory and the presenter factory.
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

  // Only the presenter factory uses this adapter, and the same holds for the image loader and app
  // manager adapters below.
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
