/*
 * Builds the suggestion list screen's graph from a SuggestionListModule and the app's
 * AppComponent, both of which build insists on. initialize links the providers. Repository
 * manager, Gson, Application, error handler, image loader and app manager are fetched from
 * AppComponent per request. The model, view, list of SuggestionListEntity.BeanList, list adapter,
 * presenter and layout manager are each memoized by DoubleCheck for this component. inject gives
 * the activity's injector the presenter, layout manager and adapter providers, and the adapter
 * provider is the same one the presenter factory received.
 */
package com.us150804.youlife.suggestion.di.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.suggestion.di.module.SuggestionListModule;
import com.us150804.youlife.suggestion.di.module.SuggestionListModule_ProvideLayoutManagerFactory;
import com.us150804.youlife.suggestion.di.module.SuggestionListModule_ProvideSuggestionListAdapterFactory;
import com.us150804.youlife.suggestion.di.module.SuggestionListModule_ProvideSuggestionListFactory;
import com.us150804.youlife.suggestion.di.module.SuggestionListModule_ProvideSuggestionListModelFactory;
import com.us150804.youlife.suggestion.di.module.SuggestionListModule_ProvideSuggestionListViewFactory;
import com.us150804.youlife.suggestion.mvp.contract.SuggestionListContract;
import com.us150804.youlife.suggestion.mvp.model.SuggestionListModel;
import com.us150804.youlife.suggestion.mvp.model.SuggestionListModel_Factory;
import com.us150804.youlife.suggestion.mvp.model.entity.SuggestionListEntity;
import com.us150804.youlife.suggestion.mvp.presenter.SuggestionListPresenter;
import com.us150804.youlife.suggestion.mvp.presenter.SuggestionListPresenter_Factory;
import com.us150804.youlife.suggestion.mvp.view.activity.SuggestionListActivity;
import com.us150804.youlife.suggestion.mvp.view.activity.SuggestionListActivity_MembersInjector;
import com.us150804.youlife.suggestion.mvp.view.adapter.SuggestionListAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSuggestionListComponent implements SuggestionListComponent {
  /**
   * Each field is a provider assigned once in initialize; fields set later are built from ones set
   * earlier.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<SuggestionListModel> suggestionListModelProvider;

  private Provider<SuggestionListContract.Model> provideSuggestionListModelProvider;

  private Provider<SuggestionListContract.View> provideSuggestionListViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized bean list from the module, used only as the adapter factory's input.
   */
  private Provider<List<SuggestionListEntity.BeanList>> provideSuggestionListProvider;

  private Provider<SuggestionListAdapter> provideSuggestionListAdapterProvider;

  private Provider<SuggestionListPresenter> suggestionListPresenterProvider;

  /**
   * Used only by inject; no other factory here depends on it.
   */
  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  /**
   * Only Builder.build reaches this constructor, after both inputs have been checked.
   */
  private DaggerSuggestionListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These wrappers call AppComponent only inside get, so nothing from the app component is
    // fetched while initialize runs.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // The factory stores the three providers assigned above at this moment. Swapping this line
    // above them would hand it null fields.
    this.suggestionListModelProvider = DoubleCheck.provider(SuggestionListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Exposes the memoized SuggestionListModel under the contract's Model type through the module
    // method.
    this.provideSuggestionListModelProvider = DoubleCheck.provider(SuggestionListModule_ProvideSuggestionListModelFactory.create(builder.suggestionListModule, suggestionListModelProvider));
    // The module's view is wrapped so its first value stays fixed for this component.
    this.provideSuggestionListViewProvider = DoubleCheck.provider(SuggestionListModule_ProvideSuggestionListViewFactory.create(builder.suggestionListModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Must precede the adapter provider, whose factory reads this field on the next line;
    // DoubleCheck gives that factory one list instance.
    this.provideSuggestionListProvider = DoubleCheck.provider(SuggestionListModule_ProvideSuggestionListFactory.create(builder.suggestionListModule));
    this.provideSuggestionListAdapterProvider = DoubleCheck.provider(SuggestionListModule_ProvideSuggestionListAdapterFactory.create(builder.suggestionListModule, provideSuggestionListProvider));
    // The presenter takes model, view, error handler, application, image loader, app manager and
    // the list adapter, and DoubleCheck makes it once per component.
    this.suggestionListPresenterProvider = DoubleCheck.provider(SuggestionListPresenter_Factory.create(provideSuggestionListModelProvider, provideSuggestionListViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, provideSuggestionListAdapterProvider));
    // Placed after the presenter, which does not need it; only inject reads this field.
    this.provideLayoutManagerProvider = DoubleCheck.provider(SuggestionListModule_ProvideLayoutManagerFactory.create(builder.suggestionListModule));
  }

  @Override
  public void inject(SuggestionListActivity instance) {
    // The order is presenter, layout manager, adapter. Since the adapter provider is memoized and
    // shared with the presenter factory, the activity and presenter hold the same
    // SuggestionListAdapter.
    SuggestionListActivity_MembersInjector.create(suggestionListPresenterProvider, provideLayoutManagerProvider, provideSuggestionListAdapterProvider).injectMembers(instance);
  }

  /**
   * Holds the module and AppComponent until build; both must be set before it succeeds.
   */
  public static final class Builder {
    private SuggestionListModule suggestionListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public SuggestionListComponent build() {
      // Checked up front, so a missing module is reported by class name instead of failing later
      // inside a provider.
      if (suggestionListModule == null) {
        throw new IllegalStateException(SuggestionListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder is read only during initialize; changing it after build does not affect this
      // component.
      return new DaggerSuggestionListComponent(this);
    }

    public Builder suggestionListModule(SuggestionListModule suggestionListModule) {
      // Throws a NullPointerException on null immediately; a second call overwrites the stored
      // module.
      this.suggestionListModule = Preconditions.checkNotNull(suggestionListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested provider forwards get to a single AppComponent method without caching, and
   * converts a null result into a NullPointerException.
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

    /**
     * Gson is asked of AppComponent on each get; in this component only the model factory receives
     * this provider.
     */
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
