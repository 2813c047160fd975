/*
 * Activity-scoped Dagger component that injects CertificationFaceNextActivity from AppComponent
 * and CertificationFaceNextModule. Its builder takes the view instance and the AppComponent, and
 * build fails unless both are set.
 */
package com.us150804.youlife.webview.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.webview.di.module.CertificationFaceNextModule;
import com.us150804.youlife.webview.mvp.contract.CertificationFaceNextContract;
import com.us150804.youlife.webview.mvp.ui.activity.CertificationFaceNextActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = CertificationFaceNextModule.class)
public interface CertificationFaceNextComponent {
    void inject(CertificationFaceNextActivity activity);

    @Component.Builder
    interface Builder{
        @BindsInstance
        Builder view(CertificationFaceNextContract.View view);

        Builder appComponent(AppComponent appComponent);
        CertificationFaceNextComponent build();

    }
}
