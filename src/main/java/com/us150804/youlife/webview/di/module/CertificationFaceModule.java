/*
 * Maps requests for CertificationFaceContract.Model onto CertificationFaceModel, which the graph
 * has to be able to build itself; the abstract module holds no state.
 */
package com.us150804.youlife.webview.di.module;

import com.us150804.youlife.webview.mvp.contract.CertificationFaceContract;
import com.us150804.youlife.webview.mvp.model.CertificationFaceModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CertificationFaceModule {

    @Binds
    abstract CertificationFaceContract.Model bindCertificationFaceModel(CertificationFaceModel model);

}
