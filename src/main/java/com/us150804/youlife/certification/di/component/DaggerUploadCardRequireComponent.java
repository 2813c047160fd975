/*
 * Assembles the card requirement screen by building an UploadCardRequirePresenter from an
 * UploadCardRequireModule and an AppComponent and injecting it into a CardRequireActivity. The
 * Builder must receive both inputs before build, and the private constructor then links providers
 * in initialize. AppComponent adapters supply the repository manager, Gson and Application to the
 * model. The module adapts that model and its view to the contract, and the presenter also takes
 * the error handler, Application, image loader and app manager. The model, contract model, view
 * and presenter are cached for the life of this component.
 */
package com.us150804.youlife.certification.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.certification.di.module.UploadCardRequireModule;
import com.us150804.youlife.certification.di.module.UploadCardRequireModule_ProvideUploadCardRequireModelFactory;
import com.us150804.youlife.certification.di.module.UploadCardRequireModule_ProvideUploadCardRequireViewFactory;
import com.us150804.youlife.certification.mvp.contract.UploadCardRequireContract;
import com.us150804.youlife.certification.mvp.model.UploadCardRequireModel;
import com.us150804.youlife.certification.mvp.model.UploadCardRequireModel_Factory;
import com.us150804.youlife.certification.mvp.presenter.UploadCardRequirePresenter;
import com.us150804.youlife.certification.mvp.presenter.UploadCardRequirePresenter_Factory;
import com.us150804.youlife.certification.mvp.view.activity.CardRequireActivity;
import com.us150804.youlife.certification.mvp.view.activity.CardRequireActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builder.build is the only way to get an instance, and it rejects a build with either input
 * missing.
 */
public final class DaggerUploadCardRequireComponent implements UploadCardRequireComponent {
  /**
   * All provider fields are written once in initialize and read-only afterwards, which is why
   * inject can use them without checks.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<UploadCardRequireModel> uploadCardRequireModelProvider;

  private Provider<UploadCardRequireContract.Model> provideUploadCardRequireModelProvider;

  private Provider<UploadCardRequireContract.View> provideUploadCardRequireViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<UploadCardRequirePresenter> uploadCardRequirePresenterProvider;

  private DaggerUploadCardRequireComponent(Builder builder) {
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
    // Wrapped in DoubleCheck, the first get builds the UploadCardRequireModel and later gets
    // return that same object, so it sees the AppComponent values from that first call only.
    this.uploadCardRequireModelProvider = DoubleCheck.provider(UploadCardRequireModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideUploadCardRequireModelProvider = DoubleCheck.provider(UploadCardRequireModule_ProvideUploadCardRequireModelFactory.create(builder.uploadCardRequireModule, uploadCardRequireModelProvider));
    // The view comes solely from the module, so the component cannot supply a different view than
    // the one the module was given.
    this.provideUploadCardRequireViewProvider = DoubleCheck.provider(UploadCardRequireModule_ProvideUploadCardRequireViewFactory.create(builder.uploadCardRequireModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter takes six providers, reusing applicationProvider from the model; caching it
    // means repeated inject calls share one presenter per component.
    this.uploadCardRequirePresenterProvider = DoubleCheck.provider(UploadCardRequirePresenter_Factory.create(provideUploadCardRequireModelProvider, provideUploadCardRequireViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(CardRequireActivity instance) {
    // A fresh injector per call still reads the one cached presenter provider, so the presenter
    // field of the activity is set to the shared instance.
    CardRequireActivity_MembersInjector.create(uploadCardRequirePresenterProvider).injectMembers(instance);
  }

  /**
   * Setter order is free, but both must run before build; each returns this so calls can be
   * chained.
   */
  public static final class Builder {
    private UploadCardRequireModule uploadCardRequireModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public UploadCardRequireComponent build() {
      // Example: calling build with only the module set passes this check and then throws at the
      // appComponent check with AppComponent's canonical name in the message.
      if (uploadCardRequireModule == null) {
        throw new IllegalStateException(UploadCardRequireModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUploadCardRequireComponent(this);
    }

    public Builder uploadCardRequireModule(UploadCardRequireModule uploadCardRequireModule) {
      // Null is refused here with a NullPointerException, so the state checks in build only catch
      // a setter that was skipped.
      this.uploadCardRequireModule = Preconditions.checkNotNull(uploadCardRequireModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapters like this one hold the AppComponent and query it on every get without caching; a null
   * answer becomes a NullPointerException with the message below, raised wherever the value is
   * first pulled.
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
