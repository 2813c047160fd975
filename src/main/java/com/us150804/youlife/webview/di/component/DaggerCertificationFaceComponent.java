/*
 * Wires the dependencies of CertificationFaceActivity. Services come from an AppComponent, and the
 * view is an instance given to the builder; they are combined into a CertificationFacePresenter
 * that inject() places into the activity. The builder is obtained through the
 * CertificationFaceComponent.Builder interface, and both the view and the AppComponent must be set
 * before build(), which creates the component and sets up every provider once in initialize(). The
 * concrete model and the presenter are cached by DoubleCheck, so each is created at most once per
 * component, while service lookups through the AppComponent repeat on each get().
 */
package com.us150804.youlife.webview.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.webview.mvp.contract.CertificationFaceContract;
import com.us150804.youlife.webview.mvp.model.CertificationFaceModel;
import com.us150804.youlife.webview.mvp.model.CertificationFaceModel_Factory;
import com.us150804.youlife.webview.mvp.presenter.CertificationFacePresenter;
import com.us150804.youlife.webview.mvp.presenter.CertificationFacePresenter_Factory;
import com.us150804.youlife.webview.mvp.ui.activity.CertificationFaceActivity;
import com.us150804.youlife.webview.mvp.ui.activity.CertificationFaceActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCertificationFaceComponent implements CertificationFaceComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<CertificationFaceModel> certificationFaceModelProvider;

  /**
   * Shares the provider object of certificationFaceModelProvider under the contract type, so both
   * resolve to one model.
   */
  private Provider<CertificationFaceContract.Model> certificationFaceModelBindingProvider;

  /**
   * Always hands out the view instance given to the builder.
   */
  private Provider<CertificationFaceContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Holds the single presenter per component, created on the first inject().
   */
  private Provider<CertificationFacePresenter> certificationFacePresenterProvider;

  private DaggerCertificationFaceComponent(Builder builder) {
    initialize(builder);
  }

  public static CertificationFaceComponent.Builder builder() {
    // Returns the private Builder behind its interface type.
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each of these adapters asks the AppComponent anew on every get() and caches nothing itself.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // The model factory consumes the three providers assigned just above, so they must come first.
    this.certificationFaceModelProvider = DoubleCheck.provider(CertificationFaceModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The raw cast exposes the same cached provider under the contract type instead of building a
    // second model.
    this.certificationFaceModelBindingProvider = (Provider) certificationFaceModelProvider;
    // The view comes straight from the builder and has already passed build()'s null check.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter receives model, view, error handler, application, image loader and app manager
    // in this order, matching its factory.
    this.certificationFacePresenterProvider = DoubleCheck.provider(CertificationFacePresenter_Factory.create(certificationFaceModelBindingProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(CertificationFaceActivity instance) {
    // The injector is created per call, but because the presenter provider is cached, repeated
    // injections receive the same presenter.
    CertificationFaceActivity_MembersInjector.create(certificationFacePresenterProvider).injectMembers(instance);
  }

  /**
   * The setters reject null on entry; build() throws if the view or the AppComponent was never
   * set.
   */
  private static final class Builder implements CertificationFaceComponent.Builder {
    private CertificationFaceContract.View view;

    private AppComponent appComponent;

    @Override
    public CertificationFaceComponent build() {
      // Checked before construction, so initialize() always has both inputs.
      if (view == null) {
        throw new IllegalStateException(CertificationFaceContract.View.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCertificationFaceComponent(this);
    }

    @Override
    public Builder view(CertificationFaceContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns one AppComponent accessor into a Provider; the classes below follow the same pattern for
   * the other services.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null return from the AppComponent throws here, since this dependency is not nullable.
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
      // As with the other adapters, a null error handler is caught at lookup time, before it can
      // reach the presenter.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
