/*
 * Builds the object graph for CardShareListActivity from a CardShareListModule and an
 * AppComponent, both given to the Builder. initialize creates lazy providers: six read straight
 * through to the AppComponent each time they are asked. The model, contract model, contract view
 * and presenter are cached with DoubleCheck so one component holds at most one of each. inject
 * passes the cached presenter provider to the activity's members injector, and that is the only
 * point where anything is actually constructed.
 */
package com.us150804.youlife.watercard.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.watercard.di.module.CardShareListModule;
import com.us150804.youlife.watercard.di.module.CardShareListModule_ProvideCardShareListModelFactory;
import com.us150804.youlife.watercard.di.module.CardShareListModule_ProvideCardShareListViewFactory;
import com.us150804.youlife.watercard.mvp.contract.CardShareListContract;
import com.us150804.youlife.watercard.mvp.model.CardShareListModel;
import com.us150804.youlife.watercard.mvp.model.CardShareListModel_Factory;
import com.us150804.youlife.watercard.mvp.presenter.CardShareListPresenter;
import com.us150804.youlife.watercard.mvp.presenter.CardShareListPresenter_Factory;
import com.us150804.youlife.watercard.mvp.view.activity.CardShareListActivity;
import com.us150804.youlife.watercard.mvp.view.activity.CardShareListActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCardShareListComponent implements CardShareListComponent {
  /**
   * The first three providers feed the model; the remaining app-level ones feed the presenter.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Caches the concrete list model; the contract model provider below hands out this same object
   * through the module.
   */
  private Provider<CardShareListModel> cardShareListModelProvider;

  private Provider<CardShareListContract.Model> provideCardShareListModelProvider;

  /**
   * The view comes only from the module, so the presenter's view is whatever the module was built
   * with.
   */
  private Provider<CardShareListContract.View> provideCardShareListViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<CardShareListPresenter> cardShareListPresenterProvider;

  /**
   * Private, so every instance has passed the null checks in Builder.build.
   */
  private DaggerCardShareListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assignments must stay in this order, because a factory captures the provider fields as they
    // are when it is created; moving one lower would pass null.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck makes the first get build the model and every later get return it, with locking
    // so concurrent first calls still yield one instance.
    this.cardShareListModelProvider = DoubleCheck.provider(CardShareListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideCardShareListModelProvider = DoubleCheck.provider(CardShareListModule_ProvideCardShareListModelFactory.create(builder.cardShareListModule, cardShareListModelProvider));
    this.provideCardShareListViewProvider = DoubleCheck.provider(CardShareListModule_ProvideCardShareListViewFactory.create(builder.cardShareListModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter factory receives six providers: two from the module and four from the
    // AppComponent.
    this.cardShareListPresenterProvider = DoubleCheck.provider(CardShareListPresenter_Factory.create(provideCardShareListModelProvider, provideCardShareListViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(CardShareListActivity instance) {
    // Calling inject twice on one component reuses the cached presenter; a fresh component is
    // needed to get a new presenter.
    CardShareListActivity_MembersInjector.create(cardShareListPresenterProvider).injectMembers(instance);
  }

  public static final class Builder {
    private CardShareListModule cardShareListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so when both are missing the message names CardShareListModule.
     */
    public CardShareListComponent build() {
      if (cardShareListModule == null) {
        throw new IllegalStateException(CardShareListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCardShareListComponent(this);
    }

    public Builder cardShareListModule(CardShareListModule cardShareListModule) {
      // Preconditions.checkNotNull throws NullPointerException at once for a null argument.
      this.cardShareListModule = Preconditions.checkNotNull(cardShareListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Returns the builder so the two setters can be chained before build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter holds the AppComponent and forwards one method on every get, with no caching; a
   * null result throws NullPointerException with the given message.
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

  /**
   * Forwards application(); the same provider is shared by the model and the presenter factories.
   */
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

  /**
   * Forwards gson() for the model factory.
   */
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

  /**
   * Forwards imageLoader() for the presenter factory.
   */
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

  /**
   * Forwards repositoryManager() for the model factory.
   */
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

  /**
   * Forwards rxErrorHandler() for the presenter factory.
   */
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
