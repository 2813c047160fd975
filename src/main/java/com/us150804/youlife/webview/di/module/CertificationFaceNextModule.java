/*
 * Maps requests for CertificationFaceNextContract.Model onto CertificationFaceNextModel. Being
 * abstract with only a binding, the module needs no instance and adds no scope.
 */
package com.us150804.youlife.webview.di.module;

import com.us150804.youlife.webview.mvp.contract.CertificationFaceNextContract;
import com.us150804.youlife.webview.mvp.model.CertificationFaceNextModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CertificationFaceNextModule {
    @Binds
    abstract CertificationFaceNextContract.Model bindCertificationFaceNextModel(CertificationFaceNextModel model);
}
