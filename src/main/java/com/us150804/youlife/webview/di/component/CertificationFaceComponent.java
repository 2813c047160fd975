/*
 * Activity-scoped Dagger component that injects CertificationFaceActivity from AppComponent and
 * CertificationFaceModule. Its builder takes the view instance and the AppComponent, and build
 * fails unless both are set.
 */
package com.us150804.youlife.webview.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.webview.di.module.CertificationFaceModule;
import com.us150804.youlife.webview.mvp.contract.CertificationFaceContract;
import com.us150804.youlife.webview.mvp.ui.activity.CertificationFaceActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = CertificationFaceModule.class)
public interface CertificationFaceComponent {
    void inject(CertificationFaceActivity activity);

    @Component.Builder
    interface Builder{
        @BindsInstance
        Builder view(CertificationFaceContract.View view);

        Builder appComponent(AppComponent appComponent);
        CertificationFaceComponent build();

    }
}
