// Stand-in for MVPArms' generated DaggerAppComponent (com.jess.arms), written by hand: builds the app-wide
// OkHttp client (running the GlobalHttpHandler), Gson, Retrofit + repository manager, RxErrorHandler,
// ImageLoader and the AppManager that tracks activities.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.utils.Preconditions;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerAppComponent implements AppComponent {
    private static final int TIME_OUT = 10;
    private final Application application;
    private final AppManager appManager;
    private final OkHttpClient okHttpClient;
    private final Gson gson;
    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;
    private final ImageLoader imageLoader;

    private DaggerAppComponent(Builder builder) {
        GlobalConfigModule config = builder.globalConfigModule;
        this.application = builder.application;
        this.appManager = AppManager.getAppManager().init(application);
        // MVPArms also adds the app's extra interceptors and runs its OkHttp configuration hook
        // here, but this stub adds only the GlobalHttpHandler interceptor.
        this.okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor(config.provideGlobalHttpHandler()))
                .build();
        // This is plain Gson with no customising hook, unlike MVPArms, which lets the app
        // configure its GsonBuilder.
        this.gson = new GsonBuilder().create();
        // A base URL that was never set reaches Retrofit as null and its builder throws, whereas
        // MVPArms falls back to a default URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(config.provideBaseUrl())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        this.repositoryManager = new RepositoryManager(retrofit);
        this.rxErrorHandler = RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(config.provideResponseErrorListener())
                .build();
        this.imageLoader = new ImageLoader(config.provideImageLoaderStrategy());
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public AppManager appManager() {
        return appManager;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    @Override
    public OkHttpClient okHttpClient() {
        return okHttpClient;
    }

    @Override
    public Gson gson() {
        return gson;
    }

    public static final class Builder {
        private Application application;
        private GlobalConfigModule globalConfigModule;

        private Builder() {
        }

        public Builder application(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
            this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule);
            return this;
        }

        public AppComponent build() {
            Preconditions.checkNotNull(application, Application.class.getCanonicalName() + " must be set");
            Preconditions.checkNotNull(globalConfigModule, GlobalConfigModule.class.getCanonicalName() + " must be set");
            return new DaggerAppComponent(this);
        }
    }
}
