/*
 * Wires the dependencies of SharePassActivity from a SharePassModule and the shared AppComponent.
 * Builder.build refuses to proceed unless both are present. initialize creates the providers in
 * the order they depend on each other. App-wide objects are fetched from AppComponent through thin
 * adapter classes. The model, the module's model and view bindings, and the presenter are each
 * cached with DoubleCheck. inject gives that cached presenter provider to the activity's members
 * injector, so repeated injections from one component share one presenter.
 */
package com.us150804.youlife.sharepass.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.sharepass.di.module.SharePassModule;
import com.us150804.youlife.sharepass.di.module.SharePassModule_ProvideSharePassModelFactory;
import com.us150804.youlife.sharepass.di.module.SharePassModule_ProvideSharePassViewFactory;
import com.us150804.youlife.sharepass.mvp.contract.SharePassContract;
import com.us150804.youlife.sharepass.mvp.model.SharePassModel;
import com.us150804.youlife.sharepass.mvp.model.SharePassModel_Factory;
import com.us150804.youlife.sharepass.mvp.presenter.SharePassPresenter;
import com.us150804.youlife.sharepass.mvp.presenter.SharePassPresenter_Factory;
import com.us150804.youlife.sharepass.mvp.view.activity.SharePassActivity;
import com.us150804.youlife.sharepass.mvp.view.activity.SharePassActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSharePassComponent implements SharePassComponent {
  /**
   * Each provider is set once during initialize and not reassigned. Cached providers keep their
   * first value for as long as the component lives.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<SharePassModel> sharePassModelProvider;

  private Provider<SharePassContract.Model> provideSharePassModelProvider;

  private Provider<SharePassContract.View> provideSharePassViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<SharePassPresenter> sharePassPresenterProvider;

  /**
   * This constructor is private, so a component can be built only through the Builder and its
   * checks.
   */
  private DaggerSharePassComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each factory captures the provider
   * reference it is given. Placing a line before the provider it needs would capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // The model is created lazily and only once. Both the module's model binding and the presenter
    // receive this same instance.
    this.sharePassModelProvider = DoubleCheck.provider(SharePassModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideSharePassModelProvider = DoubleCheck.provider(SharePassModule_ProvideSharePassModelFactory.create(builder.sharePassModule, sharePassModelProvider));
    // The view binding is cached too. The presenter and anything else that asks this component see
    // one view object.
    this.provideSharePassViewProvider = DoubleCheck.provider(SharePassModule_ProvideSharePassViewFactory.create(builder.sharePassModule));
    // These adapters are not wrapped, so each get() goes back to AppComponent.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter is built on its first request. The constructor receives the model and view,
    // and the four field providers are read right after.
    this.sharePassPresenterProvider = DoubleCheck.provider(SharePassPresenter_Factory.create(provideSharePassModelProvider, provideSharePassViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * A fresh members injector is made on each call, but it draws from the shared cached provider.
   * Every injected activity therefore receives the same presenter.
   */
  @Override
  public void inject(SharePassActivity instance) {
    SharePassActivity_MembersInjector.create(sharePassPresenterProvider).injectMembers(instance);
  }

  /**
   * Holds the two inputs until build. The setters can be called in either order, and calling one
   * again replaces its value.
   */
  public static final class Builder {
    private SharePassModule sharePassModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public SharePassComponent build() {
      // This names the missing class in an IllegalStateException, so a forgotten setter fails at
      // build time and not later inside a provider.
      if (sharePassModule == null) {
        throw new IllegalStateException(SharePassModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSharePassComponent(this);
    }

    public Builder sharePassModule(SharePassModule sharePassModule) {
      // A null module is rejected immediately with a NullPointerException, so build's own check
      // only catches a setter that was never called.
      this.sharePassModule = Preconditions.checkNotNull(sharePassModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns an AppComponent accessor into a Provider. The adapters that follow use the same pattern.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null result throws a NullPointerException with this message instead of being passed into
      // the graph.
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
      // Nothing is stored here, and AppComponent is consulted on every get().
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
      // Only the model factory uses Gson, so this runs when the model is first created.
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
      // Since the model is lazy, a null repository manager shows up only on the first model
      // request.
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
      // The presenter receives this through its field setter after the constructor has run.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
