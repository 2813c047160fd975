/*
 * Wires the face detection screen by building a FaceDetectionPresenter from a FaceDetectionModule
 * and an AppComponent and giving it to a FaceDetectionActivity. The Builder collects both inputs,
 * and the constructor runs initialize once to link the provider chain. Small adapters read the
 * repository manager, Gson, Application, error handler, image loader and app manager from the
 * AppComponent. These feed the model, the module turns the model and its view into contract types,
 * and everything meets in the presenter. The model, contract model, view and presenter are cached
 * per component, while AppComponent values are fetched again on each get.
 */
package com.us150804.youlife.certification.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.certification.di.module.FaceDetectionModule;
import com.us150804.youlife.certification.di.module.FaceDetectionModule_ProvideFaceDetectionModelFactory;
import com.us150804.youlife.certification.di.module.FaceDetectionModule_ProvideFaceDetectionViewFactory;
import com.us150804.youlife.certification.mvp.contract.FaceDetectionContract;
import com.us150804.youlife.certification.mvp.model.FaceDetectionModel;
import com.us150804.youlife.certification.mvp.model.FaceDetectionModel_Factory;
import com.us150804.youlife.certification.mvp.presenter.FaceDetectionPresenter;
import com.us150804.youlife.certification.mvp.presenter.FaceDetectionPresenter_Factory;
import com.us150804.youlife.certification.mvp.view.activity.FaceDetectionActivity;
import com.us150804.youlife.certification.mvp.view.activity.FaceDetectionActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Instances exist only through Builder.build, which has already confirmed that both inputs are
 * non-null before initialize reads them.
 */
public final class DaggerFaceDetectionComponent implements FaceDetectionComponent {
  /**
   * Every provider field is set once in initialize and never reassigned; what matters is the order
   * of assignment there, not the order of declaration here.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<FaceDetectionModel> faceDetectionModelProvider;

  private Provider<FaceDetectionContract.Model> provideFaceDetectionModelProvider;

  private Provider<FaceDetectionContract.View> provideFaceDetectionViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<FaceDetectionPresenter> faceDetectionPresenterProvider;

  private DaggerFaceDetectionComponent(Builder builder) {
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
    // DoubleCheck.provider keeps the first result, so one FaceDetectionModel is built per
    // component from the three AppComponent values read at that moment.
    this.faceDetectionModelProvider = DoubleCheck.provider(FaceDetectionModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideFaceDetectionModelProvider = DoubleCheck.provider(FaceDetectionModule_ProvideFaceDetectionModelFactory.create(builder.faceDetectionModule, faceDetectionModelProvider));
    // The view provider needs only the module, so the view it yields is whatever the module holds.
    this.provideFaceDetectionViewProvider = DoubleCheck.provider(FaceDetectionModule_ProvideFaceDetectionViewFactory.create(builder.faceDetectionModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // applicationProvider is shared with the model chain, and because this provider is cached too,
    // every inject call on this component receives the same presenter.
    this.faceDetectionPresenterProvider = DoubleCheck.provider(FaceDetectionPresenter_Factory.create(provideFaceDetectionModelProvider, provideFaceDetectionViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(FaceDetectionActivity instance) {
    // A new injector is made on each call, but it wraps the cached presenter provider, so two
    // activities injected by one component would share a presenter.
    FaceDetectionActivity_MembersInjector.create(faceDetectionPresenterProvider).injectMembers(instance);
  }

  public static final class Builder {
    private FaceDetectionModule faceDetectionModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public FaceDetectionComponent build() {
      // Example: a builder given only appComponent fails here with an IllegalStateException whose
      // message begins with the module's canonical class name; the appComponent check runs only
      // once the module is present.
      if (faceDetectionModule == null) {
        throw new IllegalStateException(FaceDetectionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFaceDetectionComponent(this);
    }

    public Builder faceDetectionModule(FaceDetectionModule faceDetectionModule) {
      // checkNotNull rejects null as soon as it is set, so the checks in build only catch a setter
      // that was never called; calling a setter twice keeps the last value.
      this.faceDetectionModule = Preconditions.checkNotNull(faceDetectionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter calls one AppComponent method on every get without caching, and turns a null
   * return into a NullPointerException carrying the message below, so a misconfigured AppComponent
   * fails only when the value is first needed.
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
