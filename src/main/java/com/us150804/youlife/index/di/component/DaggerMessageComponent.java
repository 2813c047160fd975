/*
 * Builds the object graph that supplies a MessageFragment with its MessagePresenter. AppComponent
 * services enter through small forwarding providers and feed a MessageModel, which MessageModule
 * republishes as MessageContract.Model alongside a MessageContract.View. The presenter factory
 * combines those two with four more services. The required call order is builder(),
 * messageModule(...), appComponent(...), build(), then inject for each fragment. Model, view and
 * presenter providers are memoized with DoubleCheck, so their values are shared by every use of
 * one component.
 */
package com.us150804.youlife.index.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.us150804.youlife.index.di.module.MessageModule;
import com.us150804.youlife.index.di.module.MessageModule_ProvideMessageModelFactory;
import com.us150804.youlife.index.di.module.MessageModule_ProvideMessageViewFactory;
import com.us150804.youlife.index.mvp.contract.MessageContract;
import com.us150804.youlife.index.mvp.model.MessageModel;
import com.us150804.youlife.index.mvp.model.MessageModel_Factory;
import com.us150804.youlife.index.mvp.presenter.MessagePresenter;
import com.us150804.youlife.index.mvp.presenter.MessagePresenter_Factory;
import com.us150804.youlife.index.mvp.view.fragment.MessageFragment;
import com.us150804.youlife.index.mvp.view.fragment.MessageFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMessageComponent implements MessageComponent {
  /**
   * Forwarding provider; the MessageModel factory is its only reader in this class.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Read by two factories, the model's and the presenter's, and re-queried from AppComponent on
   * each get().
   */
  private Provider<Application> applicationProvider;

  private Provider<MessageModel> messageModelProvider;

  private Provider<MessageContract.Model> provideMessageModelProvider;

  /**
   * Holds the view MessageModule supplies, cached after the first request so the presenter and any
   * later reader see one instance.
   */
  private Provider<MessageContract.View> provideMessageViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<MessagePresenter> messagePresenterProvider;

  private DaggerMessageComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point: the builder starts empty, and build() refuses to run until both inputs are set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call copies the provider fields as they stand, so a provider must be assigned
   * before the line that passes it on; swapping the model and module-model lines would pass a
   * null. Building happens later, on the first get() of the presenter provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.messageModelProvider = DoubleCheck.provider(MessageModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // MessageModule decides how the concrete MessageModel becomes a MessageContract.Model;
    // DoubleCheck keeps the result, so that module method runs at most once per component.
    this.provideMessageModelProvider = DoubleCheck.provider(MessageModule_ProvideMessageModelFactory.create(builder.messageModule, messageModelProvider));
    this.provideMessageViewProvider = DoubleCheck.provider(MessageModule_ProvideMessageViewFactory.create(builder.messageModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Six dependencies in the factory's parameter order; after the first get() the same presenter
    // comes back even if AppComponent would now return different services.
    this.messagePresenterProvider = DoubleCheck.provider(MessagePresenter_Factory.create(provideMessageModelProvider, provideMessageViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Fills the fragment's injected presenter member from the cached provider; injecting the same or
   * another fragment again reuses that presenter instead of building a new one.
   */
  @Override
  public void inject(MessageFragment instance) {
    MessageFragment_MembersInjector.create(messagePresenterProvider).injectMembers(instance);
  }

  public static final class Builder {
    private MessageModule messageModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Validation happens only here: an unset module is reported first, then an unset AppComponent,
     * each as IllegalStateException.
     */
    public MessageComponent build() {
      if (messageModule == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    public Builder messageModule(MessageModule messageModule) {
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    /**
     * Passing null throws NullPointerException immediately rather than waiting for build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards get() to AppComponent.appManager() on every call; a null result becomes a
   * NullPointerException with the message below.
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

  /**
   * Same pattern for the error handler; only the presenter factory reads it, so a null handler
   * shows up on the first presenter request.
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
