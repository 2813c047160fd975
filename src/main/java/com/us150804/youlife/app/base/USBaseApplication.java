/*
 * Application entry point that builds the app's two dependency graphs, then starts the libraries
 * and receivers the rest of the app relies on. The MVPArms AppComponent gets its base URL, HTTP
 * handler and Glide image loader from a GlobalConfigModule, while USBaseComponent injects into the
 * application itself. Both components are kept in fields and handed out through getters. The
 * static instance lets code without a Context reach the application.
 */
package com.us150804.youlife.app.base;

import android.app.Application;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.us150804.youlife.app.arms.GlideImageLoaderStrategy;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DaggerAppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.us150804.youlife.app.di.component.DaggerUSBaseComponent;
import com.us150804.youlife.app.di.component.USBaseComponent;
import com.us150804.youlife.app.reciever.NetStateChangeReceiver;
import com.us150804.youlife.app.reciever.UserStatusChangeReceiver;
import com.us150804.youlife.app.utils.BaiduMapUtil;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.crashinfo.WXCrashHttpToServer;
import com.us150804.youlife.services.InitializeService;

import org.xutils.x;

import java.lang.reflect.Method;

/**
 * 应用入口：创建 MVPArms 的 AppComponent 与 USBaseComponent，并启动各项初始化
 */
public class USBaseApplication extends Application implements App {
    /**
     * Retrofit 的基础地址，供以相对路径请求的接口（签到 signlog/addsignlog294）使用
     */
    private static final String BASE_URL = "http://api.sample.example/";
    /**
     * ARouter 生成的路由根表（ARouter 构建插件在打包时注册的那些）
     */
    private static final String[] ROUTE_ROOTS = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
    };

    /**
     * Set at the start of onCreate, so getInstance returns null only before the application has
     * been created.
     */
    private static USBaseApplication instance;
    private AppComponent mAppComponent;
    private USBaseComponent mUSBaseComponent;

    public static USBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mAppComponent = DaggerAppComponent.builder()
                .application(this)
                .globalConfigModule(GlobalConfigModule.builder()
                        .baseurl(BASE_URL)
                        .globalHttpHandler(new GlobalHttpHandlerImpl(this))
                        .imageLoaderStrategy(new GlideImageLoaderStrategy())
                        .build())
                .build();
        mUSBaseComponent = DaggerUSBaseComponent.builder().build();
        mUSBaseComponent.inject(this);

        initRouter();
        x.Ext.init(this);
        ImageUtil.INSTANCE.AppInit(this);
        BaiduMapUtil.INSTANCE.initBDSDK(this);
        UserStatusChangeReceiver.registerReceiver(this);
        NetStateChangeReceiver.registerReceiver(this);
        new WXCrashHttpToServer(this);
        InitializeService.start(this);
    }

    /**
     * 注册生成的路由表（没有构建插件时 ARouter 扫描不到它们），再初始化 ARouter
     */
    private void initRouter() {
        try {
            // LogisticsCenter.register is not public, so it is looked up by reflection and made
            // accessible. It is then called once per root name as a static method, with a null
            // receiver.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String root : ROUTE_ROOTS) {
                register.invoke(null, root);
            }
        } catch (Exception e) {
            // Any reflection failure, such as a missing method or route class, is rethrown as an
            // unchecked exception and stops application start-up.
            throw new IllegalStateException("ARouter route tables", e);
        }
        // ARouter.init runs only after every root table is registered, so the first lookup already
        // sees them.
        ARouter.init(this);
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    public USBaseComponent getUSBaseComponent() {
        return mUSBaseComponent;
    }
}
