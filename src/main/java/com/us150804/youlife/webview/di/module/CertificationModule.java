/*
 * Maps CertificationContract.Model to CertificationModel, so anything injecting the interface
 * receives whatever the graph builds for CertificationModel.
 */
package com.us150804.youlife.webview.di.module;

import com.us150804.youlife.webview.mvp.contract.CertificationContract;
import com.us150804.youlife.webview.mvp.model.CertificationModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CertificationModule {

    @Binds
    abstract CertificationContract.Model bindCertificationModel(CertificationModel model);

}
