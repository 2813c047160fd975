/*
 * Builds the dependency graph for SharePeopleAddActivity. A Builder collects a
 * SharePeopleAddModule and an AppComponent, initialize wires providers for the model, the view
 * contract and the presenter on top of six AppComponent-backed providers, and inject hands the
 * presenter to the activity through BaseActivity_MembersInjector. Wiring is lazy: nothing is
 * constructed until the first inject call asks the presenter provider for an instance. The model,
 * view and presenter providers are wrapped in DoubleCheck, so one component instance yields one of
 * each however often inject runs.
 */
package com.us150804.youlife.mine.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.mine.di.module.SharePeopleAddModule;
import com.us150804.youlife.mine.di.module.SharePeopleAddModule_ProvideSharePeopleAddModelFactory;
import com.us150804.youlife.mine.di.module.SharePeopleAddModule_ProvideSharePeopleAddViewFactory;
import com.us150804.youlife.mine.mvp.contract.SharePeopleAddContract;
import com.us150804.youlife.mine.mvp.model.SharePeopleAddModel;
import com.us150804.youlife.mine.mvp.model.SharePeopleAddModel_Factory;
import com.us150804.youlife.mine.mvp.presenter.SharePeopleAddPresenter;
import com.us150804.youlife.mine.mvp.presenter.SharePeopleAddPresenter_Factory;
import com.us150804.youlife.mine.mvp.view.activity.SharePeopleAddActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each component instance owns its own cached model and presenter, so building two components
 * gives two independent presenters.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSharePeopleAddComponent implements SharePeopleAddComponent {
  // Used only by the model factory; each get() asks AppComponent again.
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  // Shared by the model factory and the presenter factory.
  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  // Caches the concrete SharePeopleAddModel, which is the only input of the contract Model binding
  // below.
  private Provider<SharePeopleAddModel> sharePeopleAddModelProvider;

  // Exposes the cached model as SharePeopleAddContract.Model through the module, which is the type
  // the presenter factory consumes.
  private Provider<SharePeopleAddContract.Model> provideSharePeopleAddModelProvider;

  // Depends only on the module and reads nothing from AppComponent.
  private Provider<SharePeopleAddContract.View> provideSharePeopleAddViewProvider;

  // One presenter per component, read only by injectSharePeopleAddActivity.
  private Provider<SharePeopleAddPresenter> sharePeopleAddPresenterProvider;

  // Reached only from Builder.build after both inputs are checked, so initialize can read the
  // builder fields without null checks.
  private DaggerSharePeopleAddComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each provider must be assigned before the factory that captures it; a factory created from a
    // still-null field would keep that null and fail on its first get().
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck makes the factory a lazy, thread-safe single instance for this component, so the
    // model is built once on first demand.
    this.sharePeopleAddModelProvider =
        DoubleCheck.provider(
            SharePeopleAddModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideSharePeopleAddModelProvider =
        DoubleCheck.provider(
            SharePeopleAddModule_ProvideSharePeopleAddModelFactory.create(builder.sharePeopleAddModule, sharePeopleAddModelProvider));
    this.provideSharePeopleAddViewProvider =
        DoubleCheck.provider(SharePeopleAddModule_ProvideSharePeopleAddViewFactory.create(builder.sharePeopleAddModule));
    // These three feed only the presenter; their position only has to precede the presenter
    // factory.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // All six inputs are resolved only when the presenter is first requested, which in turn builds
    // the model and the view.
    this.sharePeopleAddPresenterProvider =
        DoubleCheck.provider(
            SharePeopleAddPresenter_Factory.create(
                provideSharePeopleAddModelProvider,
                provideSharePeopleAddViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(SharePeopleAddActivity activity) {
    // Every call, for any activity passed in, receives the same cached presenter from this
    // component.
    injectSharePeopleAddActivity(activity);
  }

  private SharePeopleAddActivity injectSharePeopleAddActivity(SharePeopleAddActivity instance) {
    // The first get() builds model, view and presenter; later calls reuse them. A null returned by
    // any AppComponent method surfaces here as NullPointerException.
    BaseActivity_MembersInjector.injectMPresenter(instance, sharePeopleAddPresenterProvider.get());
    return instance;
  }

  // Both inputs are mandatory; calling a setter twice keeps the last value.
  public static final class Builder {
    private SharePeopleAddModule sharePeopleAddModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so when both are missing the error names SharePeopleAddModule.
     */
    public SharePeopleAddComponent build() {
      if (sharePeopleAddModule == null) {
        throw new IllegalStateException(SharePeopleAddModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSharePeopleAddComponent(this);
    }

    public Builder sharePeopleAddModule(SharePeopleAddModule sharePeopleAddModule) {
      // Rejects null at once with NullPointerException instead of leaving it to build.
      this.sharePeopleAddModule = Preconditions.checkNotNull(sharePeopleAddModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Adapts AppComponent.repositoryManager() to Provider without caching: each get() calls the
  // component again and throws NullPointerException with the message if it returns null. The five
  // classes below apply the same pattern to other AppComponent methods.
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

  // Read by the presenter factory only.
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

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
