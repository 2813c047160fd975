/*
 * Connects a HelpAndFeedbackDetailActivity to its presenter through a set of providers built once
 * per component instance. The Builder collects a HelpAndFeedbackDetailModule and an AppComponent.
 * initialize turns them into providers in dependency order, and inject takes the presenter from
 * the last provider and hands it to the activity. Six small adapter classes read app-wide objects
 * from the AppComponent when asked. The model, contract model, view and presenter are each cached,
 * so one component instance yields one of each.
 */
package com.us150804.youlife.mine.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.mine.di.module.HelpAndFeedbackDetailModule;
import com.us150804.youlife.mine.di.module.HelpAndFeedbackDetailModule_ProvideHelpAndFeedbackDetailModelFactory;
import com.us150804.youlife.mine.di.module.HelpAndFeedbackDetailModule_ProvideHelpAndFeedbackDetailViewFactory;
import com.us150804.youlife.mine.mvp.contract.HelpAndFeedbackDetailContract;
import com.us150804.youlife.mine.mvp.model.HelpAndFeedbackDetailModel;
import com.us150804.youlife.mine.mvp.model.HelpAndFeedbackDetailModel_Factory;
import com.us150804.youlife.mine.mvp.presenter.HelpAndFeedbackDetailPresenter;
import com.us150804.youlife.mine.mvp.presenter.HelpAndFeedbackDetailPresenter_Factory;
import com.us150804.youlife.mine.mvp.view.activity.HelpAndFeedbackDetailActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHelpAndFeedbackDetailComponent implements HelpAndFeedbackDetailComponent {
  // The six adapter fields are not wrapped in DoubleCheck, so every get() on them calls the
  // matching AppComponent method again; any caching of those objects is up to the AppComponent.
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  // This concrete model provider feeds only the contract-model provider below, so the presenter
  // reaches the model through the module's provide method.
  private Provider<HelpAndFeedbackDetailModel> helpAndFeedbackDetailModelProvider;

  private Provider<HelpAndFeedbackDetailContract.Model> provideHelpAndFeedbackDetailModelProvider;

  private Provider<HelpAndFeedbackDetailContract.View> provideHelpAndFeedbackDetailViewProvider;

  // Cached per component: the first get() builds the presenter from its six dependencies, and
  // later calls return that same instance.
  private Provider<HelpAndFeedbackDetailPresenter> helpAndFeedbackDetailPresenterProvider;

  // Private, so a component can only come from Builder.build(), which has already rejected a
  // missing module or AppComponent before initialize reads them.
  private DaggerHelpAndFeedbackDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // The assignment order matters because each provider is passed to a factory by value. If a field
  // were read before its assignment, the factory would receive null and fail on its first get().
  // Nothing is built here: DoubleCheck defers creation until the first get().
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.helpAndFeedbackDetailModelProvider =
        DoubleCheck.provider(
            HelpAndFeedbackDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's provide method receives the cached model and exposes it as the contract type;
    // it is wrapped in DoubleCheck as well, so the module method runs at most once per component.
    this.provideHelpAndFeedbackDetailModelProvider =
        DoubleCheck.provider(
            HelpAndFeedbackDetailModule_ProvideHelpAndFeedbackDetailModelFactory.create(builder.helpAndFeedbackDetailModule, helpAndFeedbackDetailModelProvider));
    // The view provider depends only on the module instance set in the Builder.
    this.provideHelpAndFeedbackDetailViewProvider =
        DoubleCheck.provider(HelpAndFeedbackDetailModule_ProvideHelpAndFeedbackDetailViewFactory.create(builder.helpAndFeedbackDetailModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter's arguments are, in order: contract model, view, error handler, Application,
    // image loader and app manager. The Application adapter is the same one the model uses, and
    // the order must match the presenter factory's create parameters.
    this.helpAndFeedbackDetailPresenterProvider =
        DoubleCheck.provider(
            HelpAndFeedbackDetailPresenter_Factory.create(
                provideHelpAndFeedbackDetailModelProvider,
                provideHelpAndFeedbackDetailViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  // Injecting two activities through one component gives both the same presenter, because the
  // first get() builds it and the second returns the cache; a new component from builder() builds
  // a new one.
  @Override
  public void inject(HelpAndFeedbackDetailActivity activity) {
    injectHelpAndFeedbackDetailActivity(activity);
  }

  // Returns the instance, although inject discards it.
  private HelpAndFeedbackDetailActivity injectHelpAndFeedbackDetailActivity(HelpAndFeedbackDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, helpAndFeedbackDetailPresenterProvider.get());
    return instance;
  }

  // Either setter may be called first, and a second call to the same setter replaces the earlier
  // value.
  public static final class Builder {
    private HelpAndFeedbackDetailModule helpAndFeedbackDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before the AppComponent, so when both are missing the message names
     * the module. Calling build() again yields a second, independent component with its own
     * caches.
     */
    public HelpAndFeedbackDetailComponent build() {
      if (helpAndFeedbackDetailModule == null) {
        throw new IllegalStateException(HelpAndFeedbackDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHelpAndFeedbackDetailComponent(this);
    }

    /**
     * A null argument throws NullPointerException here, so the null checks in build() only catch a
     * setter that was never called.
     */
    public Builder helpAndFeedbackDetailModule(HelpAndFeedbackDetailModule helpAndFeedbackDetailModule) {
      this.helpAndFeedbackDetailModule = Preconditions.checkNotNull(helpAndFeedbackDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // get() throws NullPointerException with the given message if the AppComponent returns null,
  // instead of passing null into the model.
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

  // Used only by the presenter factory, like the image loader and app manager adapters that
  // follow.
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

    /**
     * Because the adapter is not cached, each presenter construction asks the AppComponent for the
     * app manager at that moment.
     */
    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
