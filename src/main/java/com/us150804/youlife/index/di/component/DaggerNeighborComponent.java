/*
 * Wires up a NeighborFragment with its NeighborPresenter. Shared objects come from an AppComponent
 * and the screen's own bindings come from a NeighborModule. A caller sets both on the Builder,
 * calls build, and then calls inject with the fragment. Every Provider is linked once in
 * initialize, and no object is created until the first get. The model, the module's model and
 * view, and the presenter are wrapped in DoubleCheck, so each is built at most once per component
 * and then reused. The nested adapter classes pass each request on to the matching AppComponent
 * method and reject a null result.
 */
package com.us150804.youlife.index.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.index.di.module.NeighborModule;
import com.us150804.youlife.index.di.module.NeighborModule_ProvideNeighborModelFactory;
import com.us150804.youlife.index.di.module.NeighborModule_ProvideNeighborViewFactory;
import com.us150804.youlife.index.mvp.contract.NeighborContract;
import com.us150804.youlife.index.mvp.model.NeighborModel;
import com.us150804.youlife.index.mvp.model.NeighborModel_Factory;
import com.us150804.youlife.index.mvp.presenter.NeighborPresenter;
import com.us150804.youlife.index.mvp.presenter.NeighborPresenter_Factory;
import com.us150804.youlife.index.mvp.view.fragment.NeighborFragment;
import com.us150804.youlife.index.mvp.view.fragment.NeighborFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerNeighborComponent implements NeighborComponent {
  /**
   * These fields are assigned only in initialize. They are read by later lines there and by
   * inject.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Each get on this provider returns the one NeighborModel that the component built on its first
   * get.
   */
  private Provider<NeighborModel> neighborModelProvider;

  private Provider<NeighborContract.Model> provideNeighborModelProvider;

  /**
   * The view binding depends only on the module and takes no other provider.
   */
  private Provider<NeighborContract.View> provideNeighborViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<NeighborPresenter> neighborPresenterProvider;

  /**
   * The constructor is private, so instances come only from Builder.build, which has already
   * checked both inputs.
   */
  private DaggerNeighborComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // Example: the first get builds a NeighborModel from the repository manager, the Gson and the
    // Application, and a second get returns that same instance.
    this.neighborModelProvider = DoubleCheck.provider(NeighborModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideNeighborModelProvider = DoubleCheck.provider(NeighborModule_ProvideNeighborModelFactory.create(builder.neighborModule, neighborModelProvider));
    this.provideNeighborViewProvider = DoubleCheck.provider(NeighborModule_ProvideNeighborViewFactory.create(builder.neighborModule));
    // These three adapters are not cached. The presenter is cached, though, so each of them is
    // asked only when that single presenter is first built.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Because of DoubleCheck, two fragments injected through the same component share one
    // presenter.
    this.neighborPresenterProvider = DoubleCheck.provider(NeighborPresenter_Factory.create(provideNeighborModelProvider, provideNeighborViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(NeighborFragment instance) {
    // A new members injector is made on each call. The presenter, and with it the model and view,
    // is first created during the first inject.
    NeighborFragment_MembersInjector.create(neighborPresenterProvider).injectMembers(instance);
  }

  /**
   * The Builder collects the two required inputs. A setter given null throws NullPointerException
   * straight away, and build throws IllegalStateException for an input that was never set.
   */
  public static final class Builder {
    private NeighborModule neighborModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Example: calling build after only neighborModule(...) passes the first check and then fails
     * with "com.jess.arms.di.component.AppComponent must be set".
     */
    public NeighborComponent build() {
      if (neighborModule == null) {
        throw new IllegalStateException(NeighborModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNeighborComponent(this);
    }

    /**
     * Calling a setter again replaces the earlier value, so the last non-null module is the one
     * used.
     */
    public Builder neighborModule(NeighborModule neighborModule) {
      this.neighborModule = Preconditions.checkNotNull(neighborModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter keeps the AppComponent and calls it on every get without caching. A null return
   * throws NullPointerException with the message shown.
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
   * The one applicationProvider built from this class is given to both the model factory and the
   * presenter factory.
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

  /**
   * Only the model factory uses this repository-manager adapter.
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
   * Only the presenter factory uses this error-handler adapter.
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
