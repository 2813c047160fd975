/*
 * Wires the card screen: a Builder takes a MyCardModule and an AppComponent, initialize builds a
 * provider chain from them, and inject places the resulting presenter into a MyCardActivity. The
 * AppComponent's objects reach the chain through adapters that call it on every request. The
 * model, view and presenter are created lazily and once per component via DoubleCheck. Use
 * builder(), set both inputs, call build(), then inject.
 */
package com.us150804.youlife.mine.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.app.arms.BaseActivity_MembersInjector;
import com.us150804.youlife.mine.di.module.MyCardModule;
import com.us150804.youlife.mine.di.module.MyCardModule_ProvideMyCardModelFactory;
import com.us150804.youlife.mine.di.module.MyCardModule_ProvideMyCardViewFactory;
import com.us150804.youlife.mine.mvp.contract.MyCardContract;
import com.us150804.youlife.mine.mvp.model.MyCardModel;
import com.us150804.youlife.mine.mvp.model.MyCardModel_Factory;
import com.us150804.youlife.mine.mvp.presenter.MyCardPresenter;
import com.us150804.youlife.mine.mvp.presenter.MyCardPresenter_Factory;
import com.us150804.youlife.mine.mvp.view.activity.MyCardActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * One component means one presenter; a fresh component is needed for a fresh presenter.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyCardComponent implements MyCardComponent {
  // Each adapter forwards to one AppComponent method on every get() and stores nothing but the
  // AppComponent.
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  // Cached after its first construction from the repository manager, Gson and Application
  // adapters.
  private Provider<MyCardModel> myCardModelProvider;

  // The module's model, built from the cached concrete model and cached again.
  private Provider<MyCardContract.Model> provideMyCardModelProvider;

  // The module supplies this without any inputs.
  private Provider<MyCardContract.View> provideMyCardViewProvider;

  // Its first get() resolves the model and view plus four AppComponent adapters, then returns the
  // same presenter thereafter.
  private Provider<MyCardPresenter> myCardPresenterProvider;

  // Called only by Builder.build() once both inputs have been checked.
  private DaggerMyCardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each factory stores the provider objects it is given at creation. The field assignments
  // therefore have to precede any factory that reads them, or the factory would hold null and fail
  // on its first get().
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.myCardModelProvider =
        DoubleCheck.provider(
            MyCardModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMyCardModelProvider =
        DoubleCheck.provider(
            MyCardModule_ProvideMyCardModelFactory.create(builder.myCardModule, myCardModelProvider));
    this.provideMyCardViewProvider =
        DoubleCheck.provider(MyCardModule_ProvideMyCardViewFactory.create(builder.myCardModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // This presenter factory and the model factory receive the same Application adapter; the
    // remaining three AppComponent adapters feed only this factory.
    this.myCardPresenterProvider =
        DoubleCheck.provider(
            MyCardPresenter_Factory.create(
                provideMyCardModelProvider,
                provideMyCardViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  // Calling this again on the same component injects the presenter it already built.
  @Override
  public void inject(MyCardActivity activity) {
    injectMyCardActivity(activity);
  }

  // The provider chain is first resolved here, so a null returned by an AppComponent method
  // surfaces from this call as a NullPointerException.
  private MyCardActivity injectMyCardActivity(MyCardActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, myCardPresenterProvider.get());
    return instance;
  }

  // Setters can be called in either order and repeated; the last value wins, and checks run in
  // build().
  public static final class Builder {
    private MyCardModule myCardModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Example: with only myCardModule set, the module check passes and the AppComponent check
     * throws IllegalStateException naming AppComponent's canonical class with " must be set".
     */
    public MyCardComponent build() {
      if (myCardModule == null) {
        throw new IllegalStateException(MyCardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyCardComponent(this);
    }

    /**
     * A null argument is refused immediately with NullPointerException.
     */
    public Builder myCardModule(MyCardModule myCardModule) {
      this.myCardModule = Preconditions.checkNotNull(myCardModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Asks AppComponent.repositoryManager() on each get(); the five classes below do the same for
  // their own method.
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null from the AppComponent becomes a NullPointerException carrying this message.
     */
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
