/*
 * Pairs the laboratory screen's View, which receives the parsed feature list, with its Model,
 * which turns an XML input stream into an Observable of that list.
 */
package com.us150804.youlife.laboratory.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.us150804.youlife.app.base.USBaseIView;
import com.us150804.youlife.laboratory.mvp.model.entity.LaboratoryFeature;

import java.io.InputStream;
import java.util.List;

import io.reactivex.Observable;

public interface LaboratoryContract {

    interface View extends USBaseIView {

        void setFeaturesData(List<LaboratoryFeature> configApps);
    }

    interface Model extends IModel {

        Observable<List<LaboratoryFeature>> getFeaturesData(InputStream inputStream);
    }
}
