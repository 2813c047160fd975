/*
 * Assembles the objects behind the city selection screen. Builder collects a CitySelectModule and
 * an AppComponent, build checks both, and initialize wires providers from the app-level services,
 * through the model and view, to a presenter. The presenter also receives a city search list, a
 * city list and an adapter. Those three, plus a LinearLayoutManager, are injected into
 * CitySelectActivity as well. Every module-backed provider caches its first result, so the
 * activity and presenter hold the very same list and adapter objects for the life of the
 * component.
 */
package com.us150804.youlife.index.di.component;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.index.di.module.CitySelectModule;
import com.us150804.youlife.index.di.module.CitySelectModule_ProvideCitySearchListFactory;
import com.us150804.youlife.index.di.module.CitySelectModule_ProvideCitySelectAdapterFactory;
import com.us150804.youlife.index.di.module.CitySelectModule_ProvideCitySelectListFactory;
import com.us150804.youlife.index.di.module.CitySelectModule_ProvideCitySelectModelFactory;
import com.us150804.youlife.index.di.module.CitySelectModule_ProvideCitySelectViewFactory;
import com.us150804.youlife.index.di.module.CitySelectModule_ProvideLayoutManagerFactory;
import com.us150804.youlife.index.mvp.contract.CitySelectContract;
import com.us150804.youlife.index.mvp.model.CitySelectModel;
import com.us150804.youlife.index.mvp.model.CitySelectModel_Factory;
import com.us150804.youlife.index.mvp.model.entity.CityEntity;
import com.us150804.youlife.index.mvp.model.entity.CityListEntity;
import com.us150804.youlife.index.mvp.presenter.CitySelectPresenter;
import com.us150804.youlife.index.mvp.presenter.CitySelectPresenter_Factory;
import com.us150804.youlife.index.mvp.view.activity.CitySelectActivity;
import com.us150804.youlife.index.mvp.view.activity.CitySelectActivity_MembersInjector;
import com.us150804.youlife.index.mvp.view.adapter.CitySelectAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fields are set once in initialize, and nothing is built until a provider is first asked for a
 * value.
 */
public final class DaggerCitySelectComponent implements CitySelectComponent {
  /**
   * Not cached, so each get() goes back to the AppComponent. The Gson, Application, error handler,
   * image loader and app manager providers behave the same way.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Caches the concrete model, which is built from the repository manager, Gson and Application
   * and then passed through the module's model method.
   */
  private Provider<CitySelectModel> citySelectModelProvider;

  private Provider<CitySelectContract.Model> provideCitySelectModelProvider;

  private Provider<CitySelectContract.View> provideCitySelectViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached and handed to both the presenter and the activity, so entries either side adds to this
   * list are visible to the other.
   */
  private Provider<List<CityEntity>> provideCitySearchListProvider;

  /**
   * Shared between presenter and activity in the same way as the search list, but it comes from a
   * separate module method.
   */
  private Provider<List<CityListEntity>> provideCitySelectListProvider;

  /**
   * The adapter factory takes only the module and neither list provider, so this component does
   * not give the adapter either list.
   */
  private Provider<CitySelectAdapter> provideCitySelectAdapterProvider;

  /**
   * One presenter per component. Repeated injections through the same component reuse it.
   */
  private Provider<CitySelectPresenter> citySelectPresenterProvider;

  /**
   * Consumed only by inject; the presenter never receives it.
   */
  private Provider<LinearLayoutManager> provideLayoutManagerProvider;

  /**
   * Reached only through Builder.build, after both builder fields have been checked for null.
   */
  private DaggerCitySelectComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before any factory that consumes them, because each create call
   * captures a field's current value. Moving, for example, the search list assignment below the
   * presenter step would pass null into the presenter factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck makes the wrapped factory run once; later get() calls return the stored model.
    this.citySelectModelProvider = DoubleCheck.provider(CitySelectModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideCitySelectModelProvider = DoubleCheck.provider(CitySelectModule_ProvideCitySelectModelFactory.create(builder.citySelectModule, citySelectModelProvider));
    this.provideCitySelectViewProvider = DoubleCheck.provider(CitySelectModule_ProvideCitySelectViewFactory.create(builder.citySelectModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The two lists and the adapter depend only on the module. They are set here so they exist
    // before the presenter factory reads them.
    this.provideCitySearchListProvider = DoubleCheck.provider(CitySelectModule_ProvideCitySearchListFactory.create(builder.citySelectModule));
    this.provideCitySelectListProvider = DoubleCheck.provider(CitySelectModule_ProvideCitySelectListFactory.create(builder.citySelectModule));
    this.provideCitySelectAdapterProvider = DoubleCheck.provider(CitySelectModule_ProvideCitySelectAdapterFactory.create(builder.citySelectModule));
    // Nine providers in the order the presenter factory takes them: model, view, error handler,
    // Application, image loader, app manager, search list, city list, adapter.
    this.citySelectPresenterProvider = DoubleCheck.provider(CitySelectPresenter_Factory.create(provideCitySelectModelProvider, provideCitySelectViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, provideCitySearchListProvider, provideCitySelectListProvider, provideCitySelectAdapterProvider));
    // Nothing in initialize consumes the layout manager, so its position after the presenter does
    // not matter.
    this.provideLayoutManagerProvider = DoubleCheck.provider(CitySelectModule_ProvideLayoutManagerFactory.create(builder.citySelectModule));
  }

  @Override
  public void inject(CitySelectActivity instance) {
    // The activity receives the presenter, the layout manager and the same three cached list and
    // adapter providers the presenter got. Both sides therefore see the same instances.
    CitySelectActivity_MembersInjector.create(citySelectPresenterProvider, provideLayoutManagerProvider, provideCitySearchListProvider, provideCitySelectListProvider, provideCitySelectAdapterProvider).injectMembers(instance);
  }

  public static final class Builder {
    private CitySelectModule citySelectModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails fast with IllegalStateException, checking the module first; for example, an unset
     * module yields "com.us150804.youlife.index.di.module.CitySelectModule must be set".
     */
    public CitySelectComponent build() {
      if (citySelectModule == null) {
        throw new IllegalStateException(CitySelectModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCitySelectComponent(this);
    }

    public Builder citySelectModule(CitySelectModule citySelectModule) {
      // Null is rejected at set time with NullPointerException. Setting the module twice keeps the
      // last value.
      this.citySelectModule = Preconditions.checkNotNull(citySelectModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() calls appComponent.appManager() afresh and throws NullPointerException with the
   * shown message if it returns null. The adapters below repeat this pattern for their own
   * methods.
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
