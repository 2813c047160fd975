/*
 * Activity-scoped Dagger component that injects CertificationActivity from AppComponent and
 * CertificationModule. Its builder takes the view instance and the AppComponent, and build fails
 * unless both are set.
 */
package com.us150804.youlife.webview.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.webview.di.module.CertificationModule;
import com.us150804.youlife.webview.mvp.contract.CertificationContract;
import com.us150804.youlife.webview.mvp.ui.activity.CertificationActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = CertificationModule.class)
public interface CertificationComponent {
    void inject(CertificationActivity activity);

    @Component.Builder
    interface Builder{
        @BindsInstance
        Builder view(CertificationContract.View view);

        Builder appComponent(AppComponent appComponent);
        CertificationComponent build();

    }
}
