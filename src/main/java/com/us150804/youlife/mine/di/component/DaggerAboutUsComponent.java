/*
 * Wires AboutUsActivity to its presenter. The Builder requires an AboutUsModule and an
 * AppComponent. initialize links the providers once: AppComponent's services come through small
 * adapter classes, and the model, model contract, view and presenter are wrapped in DoubleCheck.
 * Each of those four is created on first request and reused for the component's lifetime. inject
 * sets the activity's mPresenter from that cached presenter, so two activities injected by one
 * component share a single presenter.
 */
package com.us150804.youlife.mine.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.mine.di.module.AboutUsModule;
import com.us150804.youlife.mine.di.module.AboutUsModule_ProvideAboutUsModelFactory;
import com.us150804.youlife.mine.di.module.AboutUsModule_ProvideAboutUsViewFactory;
import com.us150804.youlife.mine.mvp.contract.AboutUsContract;
import com.us150804.youlife.mine.mvp.model.AboutUsModel;
import com.us150804.youlife.mine.mvp.model.AboutUsModel_Factory;
import com.us150804.youlife.mine.mvp.presenter.AboutUsPresenter;
import com.us150804.youlife.mine.mvp.presenter.AboutUsPresenter_Factory;
import com.us150804.youlife.mine.mvp.view.activity.AboutUsActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAboutUsComponent implements AboutUsComponent {
  // These adapters over AppComponent cache nothing and ask AppComponent again on each get().
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  // The four Provider fields below are DoubleCheck wrappers, each yielding one instance per
  // component.
  private Provider<AboutUsModel> aboutUsModelProvider;

  private Provider<AboutUsContract.Model> provideAboutUsModelProvider;

  private Provider<AboutUsContract.View> provideAboutUsViewProvider;

  private Provider<AboutUsPresenter> aboutUsPresenterProvider;

  // Reached only through Builder.build, which has already checked that both inputs are set.
  private DaggerAboutUsComponent(Builder builder) {
    initialize(builder);
  }

  // Entry point for creating the component, since the Builder constructor is private.
  public static Builder builder() {
    return new Builder();
  }

  // Each provider is assigned before the factory that captures it, because create stores the
  // reference it is given. For example, applicationProvider must exist before the model factory,
  // and the presenter factory reuses it.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck makes the model a per-component single: the first get() runs
    // AboutUsModel_Factory, and later calls return that same object.
    this.aboutUsModelProvider =
        DoubleCheck.provider(
            AboutUsModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the module's model provision around the cached AboutUsModel, so AboutUsContract.Model
    // is resolved once per component.
    this.provideAboutUsModelProvider =
        DoubleCheck.provider(
            AboutUsModule_ProvideAboutUsModelFactory.create(builder.aboutUsModule, aboutUsModelProvider));
    this.provideAboutUsViewProvider =
        DoubleCheck.provider(AboutUsModule_ProvideAboutUsViewFactory.create(builder.aboutUsModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Nothing is built yet; the model, view and presenter are first created when inject calls
    // get() on this provider.
    this.aboutUsPresenterProvider =
        DoubleCheck.provider(
            AboutUsPresenter_Factory.create(
                provideAboutUsModelProvider,
                provideAboutUsViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(AboutUsActivity activity) {
    injectAboutUsActivity(activity);
  }

  // The presenter is set through BaseActivity_MembersInjector.injectMPresenter. The returned
  // instance is ignored by inject.
  private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, aboutUsPresenterProvider.get());
    return instance;
  }

  // Collects the two required inputs. The setters may be called in any order and repeated, and the
  // last value wins.
  public static final class Builder {
    private AboutUsModule aboutUsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required. A missing module or AppComponent throws IllegalStateException
     * naming the class, for example AppComponent's canonical name followed by "must be set".
     */
    public AboutUsComponent build() {
      if (aboutUsModule == null) {
        throw new IllegalStateException(AboutUsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutUsComponent(this);
    }

    public Builder aboutUsModule(AboutUsModule aboutUsModule) {
      // checkNotNull rejects null immediately instead of leaving it for build() to catch.
      this.aboutUsModule = Preconditions.checkNotNull(aboutUsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent becomes a NullPointerException carrying this message. It is
      // raised when the provider is asked, not when the component is built.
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

    /**
     * Like the other adapters, this one checks for null again on every call rather than once.
     */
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
