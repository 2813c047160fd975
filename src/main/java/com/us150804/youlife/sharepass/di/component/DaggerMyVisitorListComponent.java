/*
 * Builds the object graph for MyVisitorListActivity from a MyVisitorListModule and the app-wide
 * AppComponent. The Builder requires both inputs before it constructs anything. initialize then
 * wires providers in dependency order. Six app-wide objects come from AppComponent through small
 * adapter classes. The model, the module's model and view bindings, and the presenter are wrapped
 * in DoubleCheck. inject passes the cached presenter provider to the activity's members injector,
 * so every injection from one component instance receives the same presenter.
 */
package com.us150804.youlife.sharepass.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.sharepass.di.module.MyVisitorListModule;
import com.us150804.youlife.sharepass.di.module.MyVisitorListModule_ProvideMyVisitorListModelFactory;
import com.us150804.youlife.sharepass.di.module.MyVisitorListModule_ProvideMyVisitorListViewFactory;
import com.us150804.youlife.sharepass.mvp.contract.MyVisitorListContract;
import com.us150804.youlife.sharepass.mvp.model.MyVisitorListModel;
import com.us150804.youlife.sharepass.mvp.model.MyVisitorListModel_Factory;
import com.us150804.youlife.sharepass.mvp.presenter.MyVisitorListPresenter;
import com.us150804.youlife.sharepass.mvp.presenter.MyVisitorListPresenter_Factory;
import com.us150804.youlife.sharepass.mvp.view.activity.MyVisitorListActivity;
import com.us150804.youlife.sharepass.mvp.view.activity.MyVisitorListActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMyVisitorListComponent implements MyVisitorListComponent {
  /**
   * Each provider field is assigned once in initialize. A provider wrapped in DoubleCheck keeps
   * its first object for the life of the component.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<MyVisitorListModel> myVisitorListModelProvider;

  private Provider<MyVisitorListContract.Model> provideMyVisitorListModelProvider;

  private Provider<MyVisitorListContract.View> provideMyVisitorListViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<MyVisitorListPresenter> myVisitorListPresenterProvider;

  /**
   * This constructor is reached only through Builder.build, which has already rejected missing
   * inputs.
   */
  private DaggerMyVisitorListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each provider is passed to later factories as an object
   * reference, so it must be assigned before it is used. Moving a line above the provider it
   * depends on would pass null into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck creates the model on the first get() and returns the same instance afterwards,
    // so the module binding and the presenter share one model.
    this.myVisitorListModelProvider = DoubleCheck.provider(MyVisitorListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMyVisitorListModelProvider = DoubleCheck.provider(MyVisitorListModule_ProvideMyVisitorListModelFactory.create(builder.myVisitorListModule, myVisitorListModelProvider));
    this.provideMyVisitorListViewProvider = DoubleCheck.provider(MyVisitorListModule_ProvideMyVisitorListViewFactory.create(builder.myVisitorListModule));
    // These three adapters, like the first three, do no caching and call AppComponent on every
    // get(). Any reuse of their objects depends on AppComponent.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter is cached as well, so one component yields one presenter. Its field providers
    // are resolved only when the presenter is first requested, not here.
    this.myVisitorListPresenterProvider = DoubleCheck.provider(MyVisitorListPresenter_Factory.create(provideMyVisitorListModelProvider, provideMyVisitorListViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * A new members injector is created on every call, but it wraps the shared cached provider. Two
   * activities injected by the same component therefore get one presenter.
   */
  @Override
  public void inject(MyVisitorListActivity instance) {
    MyVisitorListActivity_MembersInjector.create(myVisitorListPresenterProvider).injectMembers(instance);
  }

  /**
   * Collects the two required inputs. The setters may be called in any order, and a later call
   * replaces an earlier value.
   */
  public static final class Builder {
    private MyVisitorListModule myVisitorListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public MyVisitorListComponent build() {
      // A missing input fails here with an IllegalStateException that names the absent class.
      // Without this check it would surface later as a null inside a provider.
      if (myVisitorListModule == null) {
        throw new IllegalStateException(MyVisitorListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyVisitorListComponent(this);
    }

    public Builder myVisitorListModule(MyVisitorListModule myVisitorListModule) {
      // A null argument is rejected at once with a NullPointerException. The checks in build
      // therefore catch only a setter that was never called.
      this.myVisitorListModule = Preconditions.checkNotNull(myVisitorListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent method to a Provider. The same pattern repeats for each app-wide
   * dependency below.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null from AppComponent throws a NullPointerException with this message instead of
      // reaching the presenter.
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
      // Each get() asks AppComponent again and stores nothing.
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
      // Gson is used only by the model factory, so this runs when the model is first built.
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
      // Because the model is created lazily, a null repository manager fails only when the model
      // is first requested.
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
      // The error handler reaches the presenter through its field setter after construction.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
