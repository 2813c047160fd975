/*
 * Builds the object graph for the suggestion-main screen and injects it into
 * SuggestionMainActivity. The Builder needs both a SuggestionMainModule and an AppComponent, and
 * initialize turns them into a chain of providers. The providers that wrap AppComponent ask it
 * again on every get. The model, view, picture-list, image-list, adapter and presenter providers
 * are wrapped in DoubleCheck, so each creates its object once per component and then reuses it.
 * inject passes the presenter, both lists and the adapter to the activity from those same cached
 * providers.
 */
package com.us150804.youlife.suggestion.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.suggestion.di.module.SuggestionMainModule;
import com.us150804.youlife.suggestion.di.module.SuggestionMainModule_ProvideSuggestionDataPicListFactory;
import com.us150804.youlife.suggestion.di.module.SuggestionMainModule_ProvideSuggestionImgListFactory;
import com.us150804.youlife.suggestion.di.module.SuggestionMainModule_ProvideSuggestionMainModelFactory;
import com.us150804.youlife.suggestion.di.module.SuggestionMainModule_ProvideSuggestionMainViewFactory;
import com.us150804.youlife.suggestion.di.module.SuggestionMainModule_ProvideUploadPicAdapterFactory;
import com.us150804.youlife.suggestion.mvp.contract.SuggestionMainContract;
import com.us150804.youlife.suggestion.mvp.model.SuggestionMainModel;
import com.us150804.youlife.suggestion.mvp.model.SuggestionMainModel_Factory;
import com.us150804.youlife.suggestion.mvp.presenter.SuggestionMainPresenter;
import com.us150804.youlife.suggestion.mvp.presenter.SuggestionMainPresenter_Factory;
import com.us150804.youlife.suggestion.mvp.view.activity.SuggestionMainActivity;
import com.us150804.youlife.suggestion.mvp.view.activity.SuggestionMainActivity_MembersInjector;
import com.us150804.youlife.suggestion.mvp.view.adapter.SuggestionMainUploadPicAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSuggestionMainComponent implements SuggestionMainComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<SuggestionMainModel> suggestionMainModelProvider;

  private Provider<SuggestionMainContract.Model> provideSuggestionMainModelProvider;

  private Provider<SuggestionMainContract.View> provideSuggestionMainViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * A single cached list instance goes to the adapter, the presenter and the activity, so a
   * picture entry added through any one of them is visible to the other two.
   */
  private Provider<List<HashMap<String,Object>>> provideSuggestionDataPicListProvider;

  private Provider<ArrayList<String>> provideSuggestionImgListProvider;

  private Provider<SuggestionMainUploadPicAdapter> provideUploadPicAdapterProvider;

  private Provider<SuggestionMainPresenter> suggestionMainPresenterProvider;

  /**
   * Only build() calls this constructor, and only after it has checked that both module and
   * appComponent are set.
   */
  private DaggerSuggestionMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters here: each provider must already be assigned before it is passed to a
   * later factory. For example, moving the model line above repositoryManagerProvider would hand
   * the factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck creates the model on the first get and returns that same object afterwards. The
    // module's provideSuggestionMainModel then exposes it as the contract Model.
    this.suggestionMainModelProvider = DoubleCheck.provider(SuggestionMainModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideSuggestionMainModelProvider = DoubleCheck.provider(SuggestionMainModule_ProvideSuggestionMainModelFactory.create(builder.suggestionMainModule, suggestionMainModelProvider));
    this.provideSuggestionMainViewProvider = DoubleCheck.provider(SuggestionMainModule_ProvideSuggestionMainViewFactory.create(builder.suggestionMainModule));
    // These three providers are not wrapped in DoubleCheck, so each get calls AppComponent again
    // and any reuse of objects is up to AppComponent.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.provideSuggestionDataPicListProvider = DoubleCheck.provider(SuggestionMainModule_ProvideSuggestionDataPicListFactory.create(builder.suggestionMainModule));
    this.provideSuggestionImgListProvider = DoubleCheck.provider(SuggestionMainModule_ProvideSuggestionImgListFactory.create(builder.suggestionMainModule));
    // The adapter is built from the cached picture-list provider, so it shares that list with the
    // presenter and the activity.
    this.provideUploadPicAdapterProvider = DoubleCheck.provider(SuggestionMainModule_ProvideUploadPicAdapterFactory.create(builder.suggestionMainModule, provideSuggestionDataPicListProvider));
    // The presenter takes nine providers. Because its own provider is cached, every inject on this
    // component receives the same presenter.
    this.suggestionMainPresenterProvider = DoubleCheck.provider(SuggestionMainPresenter_Factory.create(provideSuggestionMainModelProvider, provideSuggestionMainViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, provideSuggestionDataPicListProvider, provideSuggestionImgListProvider, provideUploadPicAdapterProvider));
  }

  @Override
  public void inject(SuggestionMainActivity instance) {
    // A new members injector is created on each call, but it fills the fields from the cached
    // providers. Two activities injected through one component would therefore share the
    // presenter, the lists and the adapter.
    SuggestionMainActivity_MembersInjector.create(suggestionMainPresenterProvider, provideSuggestionDataPicListProvider, provideSuggestionImgListProvider, provideUploadPicAdapterProvider).injectMembers(instance);
  }

  /**
   * Both setters reject null immediately, while build() reports a module that was never set.
   * Either way the component is never built without both parts.
   */
  public static final class Builder {
    private SuggestionMainModule suggestionMainModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public SuggestionMainComponent build() {
      if (suggestionMainModule == null) {
        throw new IllegalStateException(SuggestionMainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSuggestionMainComponent(this);
    }

    public Builder suggestionMainModule(SuggestionMainModule suggestionMainModule) {
      this.suggestionMainModule = Preconditions.checkNotNull(suggestionMainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each of these nested classes holds the AppComponent and forwards get to a single accessor on
   * it. If that accessor returns null, Preconditions.checkNotNull throws a NullPointerException
   * with the given message instead of injecting null.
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
