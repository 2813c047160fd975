/*
 * Builds the dependency graph for the notice settings screen. A Builder must receive both a
 * SetNoticeModule and an AppComponent before build succeeds. initialize then links providers so
 * that the model, view and presenter are created lazily and cached by DoubleCheck for the
 * component's lifetime, while AppComponent-backed values are fetched anew on each request. inject
 * is the only entry point here that pulls objects, handing SetNoticeActivity its presenter.
 */
package com.us150804.youlife.set.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.set.di.module.SetNoticeModule;
import com.us150804.youlife.set.di.module.SetNoticeModule_ProvideSetNoticeModelFactory;
import com.us150804.youlife.set.di.module.SetNoticeModule_ProvideSetNoticeViewFactory;
import com.us150804.youlife.set.mvp.contract.SetNoticeContract;
import com.us150804.youlife.set.mvp.model.SetNoticeModel;
import com.us150804.youlife.set.mvp.model.SetNoticeModel_Factory;
import com.us150804.youlife.set.mvp.presenter.SetNoticePresenter;
import com.us150804.youlife.set.mvp.presenter.SetNoticePresenter_Factory;
import com.us150804.youlife.set.mvp.view.activity.SetNoticeActivity;
import com.us150804.youlife.set.mvp.view.activity.SetNoticeActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSetNoticeComponent implements SetNoticeComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete model, cached; the module provider below re-exposes it under SetNoticeContract.Model.
   */
  private Provider<SetNoticeModel> setNoticeModelProvider;

  private Provider<SetNoticeContract.Model> provideSetNoticeModelProvider;

  /**
   * Comes from the module alone and is cached after the first get.
   */
  private Provider<SetNoticeContract.View> provideSetNoticeViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<SetNoticePresenter> setNoticePresenterProvider;

  /**
   * Reachable only through Builder.build, after both inputs are known to be non-null.
   */
  private DaggerSetNoticeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The three AppComponent adapters are created first because SetNoticeModel_Factory takes all
    // of them; a provider used before its assignment would reach the factory as null.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.setNoticeModelProvider = DoubleCheck.provider(SetNoticeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Uses the module held by the builder, which is non-null here because build refuses to run
    // without it.
    this.provideSetNoticeModelProvider = DoubleCheck.provider(SetNoticeModule_ProvideSetNoticeModelFactory.create(builder.setNoticeModule, setNoticeModelProvider));
    this.provideSetNoticeViewProvider = DoubleCheck.provider(SetNoticeModule_ProvideSetNoticeViewFactory.create(builder.setNoticeModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Six inputs in the order SetNoticePresenter_Factory.create declares them; DoubleCheck makes
    // the presenter a single instance per component.
    this.setNoticePresenterProvider = DoubleCheck.provider(SetNoticePresenter_Factory.create(provideSetNoticeModelProvider, provideSetNoticeViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(SetNoticeActivity instance) {
    // Each call builds a throwaway members injector around the cached presenter provider, so
    // repeated injections share one presenter; the first call is where the whole chain is actually
    // constructed.
    SetNoticeActivity_MembersInjector.create(setNoticePresenterProvider).injectMembers(instance);
  }

  /**
   * Holds inputs until build; setters return the builder for chaining and overwrite any earlier
   * value.
   */
  public static final class Builder {
    private SetNoticeModule setNoticeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module first, then the AppComponent, and throws IllegalStateException for the
     * first one that is missing.
     */
    public SetNoticeComponent build() {
      if (setNoticeModule == null) {
        throw new IllegalStateException(SetNoticeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSetNoticeComponent(this);
    }

    public Builder setNoticeModule(SetNoticeModule setNoticeModule) {
      // Rejects null at once with NullPointerException rather than leaving the failure to build.
      this.setNoticeModule = Preconditions.checkNotNull(setNoticeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges AppComponent.appManager into a Provider without caching: each get calls the accessor,
   * and a null result fails with NullPointerException carrying the message below.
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
   * Shared by the model factory and the presenter factory; each get returns whatever the
   * AppComponent currently supplies.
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
   * Last of the adapters; like the others it is static and holds only the AppComponent it was
   * built with.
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
