/*
 * Builds the suggestion detail screen's graph from a SuggestionDetailModule and the app's
 * AppComponent, and the Builder requires both. initialize chains the providers. App-wide objects
 * are fetched from AppComponent on demand, while the model, view, picture list, picture adapter,
 * presenter and layout manager are each wrapped in DoubleCheck, so one instance lives per
 * component. inject passes the presenter, layout manager and adapter providers to the activity's
 * injector. The presenter factory and the activity share one adapter provider, so both end up with
 * the same SuggestionDetailPicAdapter.
 */
package com.us150804.youlife.suggestion.di.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.suggestion.di.module.SuggestionDetailModule;
import com.us150804.youlife.suggestion.di.module.SuggestionDetailModule_ProvideLayoutManagerFactory;
import com.us150804.youlife.suggestion.di.module.SuggestionDetailModule_ProvideSuggestionDetailModelFactory;
import com.us150804.youlife.suggestion.di.module.SuggestionDetailModule_ProvideSuggestionDetailPicAdapterFactory;
import com.us150804.youlife.suggestion.di.module.SuggestionDetailModule_ProvideSuggestionDetailPicListFactory;
import com.us150804.youlife.suggestion.di.module.SuggestionDetailModule_ProvideSuggestionDetailViewFactory;
import com.us150804.youlife.suggestion.mvp.contract.SuggestionDetailContract;
import com.us150804.youlife.suggestion.mvp.model.SuggestionDetailModel;
import com.us150804.youlife.suggestion.mvp.model.SuggestionDetailModel_Factory;
import com.us150804.youlife.suggestion.mvp.presenter.SuggestionDetailPresenter;
import com.us150804.youlife.suggestion.mvp.presenter.SuggestionDetailPresenter_Factory;
import com.us150804.youlife.suggestion.mvp.view.activity.SuggestionDetailActivity;
import com.us150804.youlife.suggestion.mvp.view.activity.SuggestionDetailActivity_MembersInjector;
import com.us150804.youlife.suggestion.mvp.view.adapter.SuggestionDetailPicAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSuggestionDetailComponent implements SuggestionDetailComponent {
  /**
   * Fields hold providers, not objects, and each is set once in initialize.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<SuggestionDetailModel> suggestionDetailModelProvider;

  private Provider<SuggestionDetailContract.Model> provideSuggestionDetailModelProvider;

  private Provider<SuggestionDetailContract.View> provideSuggestionDetailViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * A memoized List<String> from the module; apart from the module, it is the only input the
   * adapter factory takes.
   */
  private Provider<List<String>> provideSuggestionDetailPicListProvider;

  private Provider<SuggestionDetailPicAdapter> provideSuggestionDetailPicAdapterProvider;

  private Provider<SuggestionDetailPresenter> suggestionDetailPresenterProvider;

  /**
   * The presenter does not use this provider; only inject reads it.
   */
  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  /**
   * Reachable only through Builder.build, which has already checked both inputs.
   */
  private DaggerSuggestionDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These are adapters over AppComponent that query it on each get, so building them fetches
    // nothing.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // The model factory takes the three AppComponent providers assigned just above. Because create
    // captures field values immediately, those lines must come first or the factory would receive
    // null.
    this.suggestionDetailModelProvider = DoubleCheck.provider(SuggestionDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Routes the model through the module's provide method, which returns it typed as the
    // contract's Model.
    this.provideSuggestionDetailModelProvider = DoubleCheck.provider(SuggestionDetailModule_ProvideSuggestionDetailModelFactory.create(builder.suggestionDetailModule, suggestionDetailModelProvider));
    // The view comes straight from the module, and DoubleCheck pins the first value for this
    // component.
    this.provideSuggestionDetailViewProvider = DoubleCheck.provider(SuggestionDetailModule_ProvideSuggestionDetailViewFactory.create(builder.suggestionDetailModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Assigned before the adapter provider because the next line reads this field. DoubleCheck
    // means the adapter factory is always fed the same list instance.
    this.provideSuggestionDetailPicListProvider = DoubleCheck.provider(SuggestionDetailModule_ProvideSuggestionDetailPicListFactory.create(builder.suggestionDetailModule));
    this.provideSuggestionDetailPicAdapterProvider = DoubleCheck.provider(SuggestionDetailModule_ProvideSuggestionDetailPicAdapterFactory.create(builder.suggestionDetailModule, provideSuggestionDetailPicListProvider));
    // Takes seven inputs: model, view, error handler, application, image loader, app manager and
    // the picture adapter. The presenter is made once per component.
    this.suggestionDetailPresenterProvider = DoubleCheck.provider(SuggestionDetailPresenter_Factory.create(provideSuggestionDetailModelProvider, provideSuggestionDetailViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, provideSuggestionDetailPicAdapterProvider));
    // Only inject uses this provider, so its place after the presenter has no effect on the other
    // providers.
    this.provideLayoutManagerProvider = DoubleCheck.provider(SuggestionDetailModule_ProvideLayoutManagerFactory.create(builder.suggestionDetailModule));
  }

  @Override
  public void inject(SuggestionDetailActivity instance) {
    // The arguments are presenter, layout manager and adapter, in that order. The adapter provider
    // is the same one given to the presenter factory, so the activity and the presenter share one
    // adapter.
    SuggestionDetailActivity_MembersInjector.create(suggestionDetailPresenterProvider, provideLayoutManagerProvider, provideSuggestionDetailPicAdapterProvider).injectMembers(instance);
  }

  /**
   * Collects the module and AppComponent; build refuses to continue until both are set.
   */
  public static final class Builder {
    private SuggestionDetailModule suggestionDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public SuggestionDetailComponent build() {
      // Checked before construction, so the error names the missing class instead of surfacing as
      // a null inside a provider.
      if (suggestionDetailModule == null) {
        throw new IllegalStateException(SuggestionDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The constructor reads the builder's two fields only during initialize, so later changes to
      // the builder do not reach this component.
      return new DaggerSuggestionDetailComponent(this);
    }

    public Builder suggestionDetailModule(SuggestionDetailModule suggestionDetailModule) {
      // A null argument throws right away; calling the setter again replaces the module held so
      // far.
      this.suggestionDetailModule = Preconditions.checkNotNull(suggestionDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each of these nested classes forwards get to one AppComponent method, with no caching, and
   * rejects a null result with a NullPointerException.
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
      // Application is read from AppComponent on each get, and the model and presenter factories
      // both receive this one adapter.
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
