/*
 * Builds the object graph for LaboratoryActivity from a LaboratoryModule and an AppComponent
 * supplied through Builder. initialize wires providers in dependency order: AppComponent
 * pass-throughs first, then the model, then the module's Model and View bindings, and the
 * presenter last. The model, both module bindings and the presenter are wrapped in DoubleCheck, so
 * each component creates them at most once and returns the same object afterwards. inject passes
 * the presenter provider to LaboratoryActivity_MembersInjector, which sets the activity's injected
 * members.
 */
package com.us150804.youlife.laboratory.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.laboratory.di.module.LaboratoryModule;
import com.us150804.youlife.laboratory.di.module.LaboratoryModule_ProvideLaboratoryModelFactory;
import com.us150804.youlife.laboratory.di.module.LaboratoryModule_ProvideLaboratoryViewFactory;
import com.us150804.youlife.laboratory.mvp.contract.LaboratoryContract;
import com.us150804.youlife.laboratory.mvp.model.LaboratoryModel;
import com.us150804.youlife.laboratory.mvp.model.LaboratoryModel_Factory;
import com.us150804.youlife.laboratory.mvp.presenter.LaboratoryPresenter;
import com.us150804.youlife.laboratory.mvp.presenter.LaboratoryPresenter_Factory;
import com.us150804.youlife.laboratory.mvp.view.activity.LaboratoryActivity;
import com.us150804.youlife.laboratory.mvp.view.activity.LaboratoryActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerLaboratoryComponent implements LaboratoryComponent {
  /**
   * Holds an adapter that calls AppComponent.repositoryManager() on every get(); the same pattern
   * backs gson, application, rxErrorHandler, imageLoader and appManager.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized model provider. provideLaboratoryModelProvider wraps it too, so the Model binding and
   * the raw model are the same object.
   */
  private Provider<LaboratoryModel> laboratoryModelProvider;

  private Provider<LaboratoryContract.Model> provideLaboratoryModelProvider;

  private Provider<LaboratoryContract.View> provideLaboratoryViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<LaboratoryPresenter> laboratoryPresenterProvider;

  /**
   * Private, so instances come only from Builder.build after both required parts are checked.
   */
  private DaggerLaboratoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call captures the provider fields already assigned, so a
   * provider must be set before anything that wraps it; reordering would store a null provider
   * that throws NullPointerException on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck runs the factory on the first get() and returns that same LaboratoryModel on
    // later calls, locking so that concurrent first calls still build only one.
    this.laboratoryModelProvider = DoubleCheck.provider(LaboratoryModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideLaboratoryModelProvider = DoubleCheck.provider(LaboratoryModule_ProvideLaboratoryModelFactory.create(builder.laboratoryModule, laboratoryModelProvider));
    this.provideLaboratoryViewProvider = DoubleCheck.provider(LaboratoryModule_ProvideLaboratoryViewFactory.create(builder.laboratoryModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // LaboratoryPresenter_Factory by itself builds a new presenter per get(); the DoubleCheck
    // wrapper turns that into one presenter per component, shared by every inject call.
    this.laboratoryPresenterProvider = DoubleCheck.provider(LaboratoryPresenter_Factory.create(provideLaboratoryModelProvider, provideLaboratoryViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(LaboratoryActivity instance) {
    // A fresh members injector is made per call, but it reads the memoized provider, so two
    // activities injected by one component get the same presenter.
    LaboratoryActivity_MembersInjector.create(laboratoryPresenterProvider).injectMembers(instance);
  }

  public static final class Builder {
    private LaboratoryModule laboratoryModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public LaboratoryComponent build() {
      // Both parts are required; the first missing one is reported by its canonical class name in
      // an IllegalStateException.
      if (laboratoryModule == null) {
        throw new IllegalStateException(LaboratoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder itself is passed in and initialize reads its two fields once, so setting them
      // after build has no effect on this component.
      return new DaggerLaboratoryComponent(this);
    }

    public Builder laboratoryModule(LaboratoryModule laboratoryModule) {
      // A null argument throws NullPointerException here, before build is reached.
      this.laboratoryModule = Preconditions.checkNotNull(laboratoryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null from AppComponent becomes a NullPointerException with this message instead of being
      // passed on to a factory.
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
