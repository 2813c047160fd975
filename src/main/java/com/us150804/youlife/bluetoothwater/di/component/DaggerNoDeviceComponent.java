/*
 * Wires the presenter for NoDeviceActivity. App-wide objects come from an AppComponent and the
 * screen's model and view come from a NoDeviceModule; the Builder must receive both before build.
 * initialize links providers in dependency order: repository manager, Gson and Application feed
 * the model; the model plus the module give the contract model; the module alone gives the view;
 * and these, with the error handler, image loader and app manager, build the presenter.
 * DoubleCheck wrappers make the model, contract model, view and presenter be created once per
 * component and then reused. inject hands the presenter provider to the activity's members
 * injector.
 */
package com.us150804.youlife.bluetoothwater.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.bluetoothwater.di.module.NoDeviceModule;
import com.us150804.youlife.bluetoothwater.di.module.NoDeviceModule_ProvideNoDeviceModelFactory;
import com.us150804.youlife.bluetoothwater.di.module.NoDeviceModule_ProvideNoDeviceViewFactory;
import com.us150804.youlife.bluetoothwater.mvp.contract.NoDeviceContract;
import com.us150804.youlife.bluetoothwater.mvp.model.NoDeviceModel;
import com.us150804.youlife.bluetoothwater.mvp.model.NoDeviceModel_Factory;
import com.us150804.youlife.bluetoothwater.mvp.presenter.NoDevicePresenter;
import com.us150804.youlife.bluetoothwater.mvp.presenter.NoDevicePresenter_Factory;
import com.us150804.youlife.bluetoothwater.mvp.view.activity.NoDeviceActivity;
import com.us150804.youlife.bluetoothwater.mvp.view.activity.NoDeviceActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerNoDeviceComponent implements NoDeviceComponent {
  /**
   * Providers of app-wide objects ask the app component on every get; nothing is cached in this
   * class.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<NoDeviceModel> noDeviceModelProvider;

  private Provider<NoDeviceContract.Model> provideNoDeviceModelProvider;

  private Provider<NoDeviceContract.View> provideNoDeviceViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<NoDevicePresenter> noDevicePresenterProvider;

  private DaggerNoDeviceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck keeps the first result, so every get returns the same model for this component
    // instance.
    this.noDeviceModelProvider = DoubleCheck.provider(NoDeviceModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module method receives that single model, so the contract model is built from it only
    // once.
    this.provideNoDeviceModelProvider = DoubleCheck.provider(NoDeviceModule_ProvideNoDeviceModelFactory.create(builder.noDeviceModule, noDeviceModelProvider));
    // The view depends only on the module and is also created once.
    this.provideNoDeviceViewProvider = DoubleCheck.provider(NoDeviceModule_ProvideNoDeviceViewFactory.create(builder.noDeviceModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Created last because it needs every provider above. Since it is wrapped once, repeated
    // inject calls hand out the same presenter with the same model and view.
    this.noDevicePresenterProvider = DoubleCheck.provider(NoDevicePresenter_Factory.create(provideNoDeviceModelProvider, provideNoDeviceViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(NoDeviceActivity instance) {
    // A new members injector is made on each call, but it draws from the shared presenter
    // provider.
    NoDeviceActivity_MembersInjector.create(noDevicePresenterProvider).injectMembers(instance);
  }

  public static final class Builder {
    private NoDeviceModule noDeviceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public NoDeviceComponent build() {
      // Both parts are required; a missing one fails here with IllegalStateException naming its
      // class, rather than later during injection.
      if (noDeviceModule == null) {
        throw new IllegalStateException(NoDeviceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoDeviceComponent(this);
    }

    public Builder noDeviceModule(NoDeviceModule noDeviceModule) {
      // Null is rejected when it is set, through Preconditions.checkNotNull, which throws
      // NullPointerException.
      this.noDeviceModule = Preconditions.checkNotNull(noDeviceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one app component method into a Provider. get calls the method every time and throws
   * NullPointerException with the message if it returns null.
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
   * Same adapter pattern, for the Application used by both the model and the presenter.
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

  /**
   * Same adapter pattern, for the Gson passed to the model.
   */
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

  /**
   * Same adapter pattern, for the image loader passed to the presenter.
   */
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

  /**
   * Same adapter pattern, for the repository manager passed to the model.
   */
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
   * Same adapter pattern, for the error handler passed to the presenter.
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
