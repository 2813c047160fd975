/*
 * Assembles the objects behind the community selection screen. Builder collects a
 * CommunitySelectModule and an AppComponent, build checks both, and initialize wires providers
 * from the app-level services, through the model and view, to a presenter. The presenter also
 * takes an RxPermissions, a search list, an index list with its adapter, and a certified list with
 * its adapter. Every module-backed provider caches its first result. Because inject hands the
 * activity the same providers (except RxPermissions) plus a LinearLayoutManager, the activity and
 * presenter share one set of list and adapter objects per component.
 */
package com.us150804.youlife.index.di.component;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.us150804.youlife.index.di.module.CommunitySelectModule;
import com.us150804.youlife.index.di.module.CommunitySelectModule_CommunityCertifiedAdapterFactory;
import com.us150804.youlife.index.di.module.CommunitySelectModule_ProvideCommunityCertifiedListFactory;
import com.us150804.youlife.index.di.module.CommunitySelectModule_ProvideCommunityIndexAdapterFactory;
import com.us150804.youlife.index.di.module.CommunitySelectModule_ProvideCommunityIndexListFactory;
import com.us150804.youlife.index.di.module.CommunitySelectModule_ProvideCommunitySearchListFactory;
import com.us150804.youlife.index.di.module.CommunitySelectModule_ProvideCommunitySelectModelFactory;
import com.us150804.youlife.index.di.module.CommunitySelectModule_ProvideCommunitySelectViewFactory;
import com.us150804.youlife.index.di.module.CommunitySelectModule_ProvideLayoutManagerFactory;
import com.us150804.youlife.index.di.module.CommunitySelectModule_ProvideRxPermissionsFactory;
import com.us150804.youlife.index.mvp.contract.CommunitySelectContract;
import com.us150804.youlife.index.mvp.model.CommunitySelectModel;
import com.us150804.youlife.index.mvp.model.CommunitySelectModel_Factory;
import com.us150804.youlife.index.mvp.model.entity.CommunityEntity;
import com.us150804.youlife.index.mvp.model.entity.CommunityListEntity;
import com.us150804.youlife.index.mvp.presenter.CommunitySelectPresenter;
import com.us150804.youlife.index.mvp.presenter.CommunitySelectPresenter_Factory;
import com.us150804.youlife.index.mvp.view.activity.CommunitySelectActivity;
import com.us150804.youlife.index.mvp.view.activity.CommunitySelectActivity_MembersInjector;
import com.us150804.youlife.index.mvp.view.adapter.CommunityCertifiedAdapter;
import com.us150804.youlife.index.mvp.view.adapter.CommunityIndexAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fields are written once in initialize; nothing is built until a provider is first asked for a
 * value.
 */
public final class DaggerCommunitySelectComponent implements CommunitySelectComponent {
  /**
   * Forwards each request to the AppComponent without caching. The Gson, Application, error
   * handler, image loader and app manager providers work the same way.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Caches the concrete model built from the repository manager, Gson and Application, which the
   * module's model method then receives.
   */
  private Provider<CommunitySelectModel> communitySelectModelProvider;

  private Provider<CommunitySelectContract.Model> provideCommunitySelectModelProvider;

  private Provider<CommunitySelectContract.View> provideCommunitySelectViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached and passed only to the presenter; the activity injector does not receive it.
   */
  private Provider<RxPermissions> provideRxPermissionsProvider;

  /**
   * Same element type as provideCommunityCertifiedListProvider. Swapping the two in a factory call
   * would still compile, so only argument position tells them apart.
   */
  private Provider<List<CommunityEntity>> provideCommunitySearchListProvider;

  /**
   * Consumed three ways: by the index adapter factory, the presenter and the activity. All three
   * receive this one cached list provider.
   */
  private Provider<List<CommunityListEntity.CommunityList>> provideCommunityIndexListProvider;

  /**
   * Built from the cached index list provider, so the module's adapter method gets the same list
   * provider the presenter and activity use.
   */
  private Provider<CommunityIndexAdapter> provideCommunityIndexAdapterProvider;

  /**
   * A separate cached list from the search list, despite sharing its type.
   */
  private Provider<List<CommunityEntity>> provideCommunityCertifiedListProvider;

  /**
   * Built from the cached certified list provider, mirroring how the index adapter is built from
   * the index list.
   */
  private Provider<CommunityCertifiedAdapter> communityCertifiedAdapterProvider;

  /**
   * One presenter per component; every injection through the same component reuses it.
   */
  private Provider<CommunitySelectPresenter> communitySelectPresenterProvider;

  /**
   * Used only by the activity injector.
   */
  private Provider<LinearLayoutManager> provideLayoutManagerProvider;

  /**
   * Only called from Builder.build, so both builder fields are already known to be non-null.
   */
  private DaggerCommunitySelectComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependencies because each create call copies a field's current value. Each
   * list must be assigned before its adapter, and all of them before the presenter; otherwise a
   * factory would receive null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck lets the wrapped factory run only on the first get() and then returns the stored
    // model.
    this.communitySelectModelProvider = DoubleCheck.provider(CommunitySelectModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideCommunitySelectModelProvider = DoubleCheck.provider(CommunitySelectModule_ProvideCommunitySelectModelFactory.create(builder.communitySelectModule, communitySelectModelProvider));
    this.provideCommunitySelectViewProvider = DoubleCheck.provider(CommunitySelectModule_ProvideCommunitySelectViewFactory.create(builder.communitySelectModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.provideRxPermissionsProvider = DoubleCheck.provider(CommunitySelectModule_ProvideRxPermissionsFactory.create(builder.communitySelectModule));
    this.provideCommunitySearchListProvider = DoubleCheck.provider(CommunitySelectModule_ProvideCommunitySearchListFactory.create(builder.communitySelectModule));
    this.provideCommunityIndexListProvider = DoubleCheck.provider(CommunitySelectModule_ProvideCommunityIndexListFactory.create(builder.communitySelectModule));
    // Depends on the index list assigned just above; swapping these two lines would hand the
    // adapter factory null.
    this.provideCommunityIndexAdapterProvider = DoubleCheck.provider(CommunitySelectModule_ProvideCommunityIndexAdapterFactory.create(builder.communitySelectModule, provideCommunityIndexListProvider));
    this.provideCommunityCertifiedListProvider = DoubleCheck.provider(CommunitySelectModule_ProvideCommunityCertifiedListFactory.create(builder.communitySelectModule));
    // Depends on the certified list assigned just above, for the same reason as the index adapter.
    this.communityCertifiedAdapterProvider = DoubleCheck.provider(CommunitySelectModule_CommunityCertifiedAdapterFactory.create(builder.communitySelectModule, provideCommunityCertifiedListProvider));
    // Twelve providers in the presenter factory's order: model, view, error handler, Application,
    // image loader, app manager, RxPermissions, search list, index list, index adapter, certified
    // list, certified adapter.
    this.communitySelectPresenterProvider = DoubleCheck.provider(CommunitySelectPresenter_Factory.create(provideCommunitySelectModelProvider, provideCommunitySelectViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, provideRxPermissionsProvider, provideCommunitySearchListProvider, provideCommunityIndexListProvider, provideCommunityIndexAdapterProvider, provideCommunityCertifiedListProvider, communityCertifiedAdapterProvider));
    // Nothing in initialize consumes it, so assigning it after the presenter is harmless.
    this.provideLayoutManagerProvider = DoubleCheck.provider(CommunitySelectModule_ProvideLayoutManagerFactory.create(builder.communitySelectModule));
  }

  @Override
  public void inject(CommunitySelectActivity instance) {
    // Seven providers go to the activity: the presenter, the layout manager, and the five list and
    // adapter providers the presenter also holds. The activity and presenter therefore work on
    // identical instances.
    CommunitySelectActivity_MembersInjector.create(communitySelectPresenterProvider, provideLayoutManagerProvider, provideCommunitySearchListProvider, provideCommunityIndexListProvider, provideCommunityIndexAdapterProvider, provideCommunityCertifiedListProvider, communityCertifiedAdapterProvider).injectMembers(instance);
  }

  public static final class Builder {
    private CommunitySelectModule communitySelectModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module first, then the AppComponent. A missing one throws IllegalStateException,
     * for example "com.us150804.youlife.index.di.module.CommunitySelectModule must be set".
     */
    public CommunitySelectComponent build() {
      if (communitySelectModule == null) {
        throw new IllegalStateException(CommunitySelectModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommunitySelectComponent(this);
    }

    public Builder communitySelectModule(CommunitySelectModule communitySelectModule) {
      // Null fails immediately with NullPointerException. A repeated call overwrites the earlier
      // module.
      this.communitySelectModule = Preconditions.checkNotNull(communitySelectModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * get() queries appComponent.appManager() every time and throws NullPointerException with the
   * shown message on null. The other adapters below follow the same pattern.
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
