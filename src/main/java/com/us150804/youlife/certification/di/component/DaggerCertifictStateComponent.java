/*
 * Connects CertifictStateActivity to a presenter built from a CertifictStateModule and an
 * AppComponent. The Builder must receive both before build() invokes the private constructor and
 * initialize(). There, six AppComponent services are exposed as Providers through adapter classes;
 * the repository manager, Gson and Application produce CertifictStateModel, which the module then
 * offers as the contract Model alongside a contract View. The presenter factory combines Model and
 * View with the error handler, Application, image loader and app manager, and inject() hands that
 * provider to the activity's members injector. DoubleCheck caching means one component instance
 * builds each model, view and presenter at most once.
 */
package com.us150804.youlife.certification.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.certification.di.module.CertifictStateModule;
import com.us150804.youlife.certification.di.module.CertifictStateModule_ProvideCertifictStateModelFactory;
import com.us150804.youlife.certification.di.module.CertifictStateModule_ProvideCertifictStateViewFactory;
import com.us150804.youlife.certification.mvp.contract.CertifictStateContract;
import com.us150804.youlife.certification.mvp.model.CertifictStateModel;
import com.us150804.youlife.certification.mvp.model.CertifictStateModel_Factory;
import com.us150804.youlife.certification.mvp.presenter.CertifictStatePresenter;
import com.us150804.youlife.certification.mvp.presenter.CertifictStatePresenter_Factory;
import com.us150804.youlife.certification.mvp.view.activity.CertifictStateActivity;
import com.us150804.youlife.certification.mvp.view.activity.CertifictStateActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The private constructor leaves builder().build() as the only way to obtain an instance.
 */
public final class DaggerCertifictStateComponent implements CertifictStateComponent {
  /**
   * Set once in initialize(); only the model factory reads it.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Passed to both the model factory and the presenter factory.
   */
  private Provider<Application> applicationProvider;

  private Provider<CertifictStateModel> certifictStateModelProvider;

  /**
   * The module's contract Model, wrapping the cached CertifictStateModel; the presenter is built
   * from this, not from the concrete class.
   */
  private Provider<CertifictStateContract.Model> provideCertifictStateModelProvider;

  private Provider<CertifictStateContract.View> provideCertifictStateViewProvider;

  /**
   * Together with the image loader and app manager providers below, this is consumed only by the
   * presenter factory.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<CertifictStatePresenter> certifictStatePresenterProvider;

  /**
   * build() has already rejected missing inputs, so the builder fields read during initialize()
   * are non-null.
   */
  private DaggerCertifictStateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order because each factory captures the field values
   * current at its creation; a factory made before its inputs would hold a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // Nothing is built here: DoubleCheck runs the factory on the first get() and returns that
    // result afterwards.
    this.certifictStateModelProvider = DoubleCheck.provider(CertifictStateModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideCertifictStateModelProvider = DoubleCheck.provider(CertifictStateModule_ProvideCertifictStateModelFactory.create(builder.certifictStateModule, certifictStateModelProvider));
    // Only the module instance is needed to supply the View.
    this.provideCertifictStateViewProvider = DoubleCheck.provider(CertifictStateModule_ProvideCertifictStateViewFactory.create(builder.certifictStateModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Arguments follow the presenter factory's parameter order: Model, View, RxErrorHandler,
    // Application, ImageLoader, AppManager.
    this.certifictStatePresenterProvider = DoubleCheck.provider(CertifictStatePresenter_Factory.create(provideCertifictStateModelProvider, provideCertifictStateViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Every call makes a new members injector, and all of them share this component's cached
   * presenter provider.
   */
  @Override
  public void inject(CertifictStateActivity instance) {
    CertifictStateActivity_MembersInjector.create(certifictStatePresenterProvider).injectMembers(instance);
  }

  /**
   * Collects the two required inputs; the order of setter calls does not matter, and repeated
   * calls overwrite earlier values.
   */
  public static final class Builder {
    private CertifictStateModule certifictStateModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Example: calling build() right after builder() fails on the module first, with the module's
     * canonical name followed by " must be set".
     */
    public CertifictStateComponent build() {
      if (certifictStateModule == null) {
        throw new IllegalStateException(CertifictStateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCertifictStateComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null right away with NullPointerException, so build()
     * never sees a null that was explicitly passed in.
     */
    public Builder certifictStateModule(CertifictStateModule certifictStateModule) {
      this.certifictStateModule = Preconditions.checkNotNull(certifictStateModule);
      return this;
    }

    /**
     * Same rule for the AppComponent; returns the builder for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * get() delegates to AppComponent on each call; this adapter keeps no instance of its own.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null from AppComponent surfaces here as a NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Application adapter, shared by the model and presenter factories.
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
   * Gson adapter, read only by the model factory.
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
   * ImageLoader adapter, used only as a presenter input.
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
   * Repository manager adapter, the first input to the model factory.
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
   * RxErrorHandler adapter, the third input to the presenter factory.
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
