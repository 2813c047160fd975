/*
 * Supplies the help-and-feedback screen with its presenter, a LinearLayoutManager and a
 * HelpAndFeedbackAdapter. A Builder collects a HelpAndFeedbackModule and an AppComponent, and
 * build() requires both. initialize links two groups of providers: the usual chain of model,
 * contract model, view and presenter fed by AppComponent bridges, and a module-only group of
 * layout manager, item list and adapter. Every module-backed value is wrapped in DoubleCheck, so
 * it is created once per component on first request. inject fills the activity's fields in a fixed
 * order: presenter, then layout manager, then adapter.
 */
package com.us150804.youlife.mine.di.component;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.mine.di.module.HelpAndFeedbackModule;
import com.us150804.youlife.mine.di.module.HelpAndFeedbackModule_ProvideHelpAndFeedbackAdapterFactory;
import com.us150804.youlife.mine.di.module.HelpAndFeedbackModule_ProvideHelpAndFeedbackListFactory;
import com.us150804.youlife.mine.di.module.HelpAndFeedbackModule_ProvideHelpAndFeedbackModelFactory;
import com.us150804.youlife.mine.di.module.HelpAndFeedbackModule_ProvideHelpAndFeedbackViewFactory;
import com.us150804.youlife.mine.di.module.HelpAndFeedbackModule_ProvideLayoutManagerFactory;
import com.us150804.youlife.mine.mvp.contract.HelpAndFeedbackContract;
import com.us150804.youlife.mine.mvp.model.HelpAndFeedbackModel;
import com.us150804.youlife.mine.mvp.model.HelpAndFeedbackModel_Factory;
import com.us150804.youlife.mine.mvp.model.entity.HelpAndFeedbackListEntity;
import com.us150804.youlife.mine.mvp.presenter.HelpAndFeedbackPresenter;
import com.us150804.youlife.mine.mvp.presenter.HelpAndFeedbackPresenter_Factory;
import com.us150804.youlife.mine.mvp.view.activity.HelpAndFeedbackActivity;
import com.us150804.youlife.mine.mvp.view.activity.HelpAndFeedbackActivity_MembersInjector;
import com.us150804.youlife.mine.mvp.view.adapter.HelpAndFeedbackAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHelpAndFeedbackComponent implements HelpAndFeedbackComponent {
  // Bridge to AppComponent.repositoryManager(); no caching here, so each get() asks AppComponent.
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  // Concrete model; its only consumer is the module's contract-model provider.
  private Provider<HelpAndFeedbackModel> helpAndFeedbackModelProvider;

  private Provider<HelpAndFeedbackContract.Model> provideHelpAndFeedbackModelProvider;

  private Provider<HelpAndFeedbackContract.View> provideHelpAndFeedbackViewProvider;

  // The presenter is cached per component, so it is created on the first inject and reused after
  // that.
  private Provider<HelpAndFeedbackPresenter> helpAndFeedbackPresenterProvider;

  // Layout manager from the module; being cached, a second injection from the same component would
  // hand out the same LinearLayoutManager.
  private Provider<LinearLayoutManager> provideLayoutManagerProvider;

  // Cached list of HelpAndFeedbackListEntity items; the adapter factory takes this provider, so
  // the adapter is built with the single list instance this component holds.
  private Provider<List<HelpAndFeedbackListEntity>> provideHelpAndFeedbackListProvider;

  // The adapter depends only on the module and the cached list, not on the presenter or the model.
  private Provider<HelpAndFeedbackAdapter> provideHelpAndFeedbackAdapterProvider;

  // Private; reached only through build(), after both builder fields have been confirmed non-null.
  private DaggerHelpAndFeedbackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Dependencies are assigned before anything that consumes them: the bridges before the model,
  // the model before the contract model, the list before the adapter. The presenter group and the
  // list group share no provider, so they could swap places. Moving the list provider below the
  // adapter line would leave the adapter factory holding null.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // The model factory takes the repository manager, Gson and Application bridges in that order.
    this.helpAndFeedbackModelProvider =
        DoubleCheck.provider(
            HelpAndFeedbackModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideHelpAndFeedbackModelProvider =
        DoubleCheck.provider(
            HelpAndFeedbackModule_ProvideHelpAndFeedbackModelFactory.create(builder.helpAndFeedbackModule, helpAndFeedbackModelProvider));
    this.provideHelpAndFeedbackViewProvider =
        DoubleCheck.provider(HelpAndFeedbackModule_ProvideHelpAndFeedbackViewFactory.create(builder.helpAndFeedbackModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Six providers in the presenter's constructor order: contract model, view, error handler,
    // application, image loader, app manager.
    this.helpAndFeedbackPresenterProvider =
        DoubleCheck.provider(
            HelpAndFeedbackPresenter_Factory.create(
                provideHelpAndFeedbackModelProvider,
                provideHelpAndFeedbackViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // These three module-only providers are created after the presenter, but none of them depends
    // on it.
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(HelpAndFeedbackModule_ProvideLayoutManagerFactory.create(builder.helpAndFeedbackModule));
    this.provideHelpAndFeedbackListProvider =
        DoubleCheck.provider(HelpAndFeedbackModule_ProvideHelpAndFeedbackListFactory.create(builder.helpAndFeedbackModule));
    // Because the list provider is a DoubleCheck, the adapter is built with the same list object
    // that any other request for the list from this component would return.
    this.provideHelpAndFeedbackAdapterProvider =
        DoubleCheck.provider(
            HelpAndFeedbackModule_ProvideHelpAndFeedbackAdapterFactory.create(builder.helpAndFeedbackModule, provideHelpAndFeedbackListProvider));
  }

  @Override
  public void inject(HelpAndFeedbackActivity activity) {
    injectHelpAndFeedbackActivity(activity);
  }

  // The presenter is assigned first, then the layout manager, then the adapter. Each get() creates
  // its object on first use, so one inject creates the presenter chain, the layout manager, the
  // list and the adapter.
  private HelpAndFeedbackActivity injectHelpAndFeedbackActivity(HelpAndFeedbackActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, helpAndFeedbackPresenterProvider.get());
    HelpAndFeedbackActivity_MembersInjector.injectLayoutManager(instance, provideLayoutManagerProvider.get());
    HelpAndFeedbackActivity_MembersInjector.injectHelpAndFeedbackAdapter(instance, provideHelpAndFeedbackAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HelpAndFeedbackModule helpAndFeedbackModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * IllegalStateException for the first missing input, checked in the order module, then
     * AppComponent.
     */
    public HelpAndFeedbackComponent build() {
      if (helpAndFeedbackModule == null) {
        throw new IllegalStateException(HelpAndFeedbackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHelpAndFeedbackComponent(this);
    }

    /**
     * A null module is rejected with NullPointerException immediately; setting it again overwrites
     * the earlier value.
     */
    public Builder helpAndFeedbackModule(HelpAndFeedbackModule helpAndFeedbackModule) {
      this.helpAndFeedbackModule = Preconditions.checkNotNull(helpAndFeedbackModule);
      return this;
    }

    /**
     * A null AppComponent is rejected immediately; the builder returns itself so the setters can
     * be chained.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // checkNotNull fails at get() when repositoryManager() returns null, instead of letting the
  // model receive null.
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

    /**
     * Application is requested by both the model and the presenter factories, and each request
     * calls AppComponent.application() again.
     */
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

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Bridge for appManager(), used only by the presenter factory; any null it returns fails with
  // the supplied message.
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
